/*
 * Hobby choice with a settable name and a selection flag that starts false.
 */
package cn.allenex.android.sports.bean;

/**
 * 兴趣爱好选项
 */
public class HobbyEntity {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
