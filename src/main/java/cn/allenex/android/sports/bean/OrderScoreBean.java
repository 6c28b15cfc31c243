/*
 * Score item: key and title are fixed, and score, kept as a string, can be replaced through
 * setScore.
 */
package cn.allenex.android.sports.bean;

/**
 * 评分项 {key, title, score}
 */
public class OrderScoreBean {
    private String key;
    private String title;
    private String score;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
