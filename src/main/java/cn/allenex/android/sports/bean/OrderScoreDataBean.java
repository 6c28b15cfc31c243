/*
 * Groups five OrderScoreBean values, one overall and four per-aspect scores, each with its own
 * getter and setter and no logic linking them.
 */
package cn.allenex.android.sports.bean;

/**
 * Every field starts null because no constructor sets them.
 */
public class OrderScoreDataBean {

    /**
     * Not derived from the four aspect scores below. Nothing here averages or sums them, so
     * whatever is set is what is returned.
     */
    private OrderScoreBean total_score;//总评分
    private OrderScoreBean ardor_score;//热情
    private OrderScoreBean profession_score;//专业
    private OrderScoreBean sufferance_score;//耐心
    private OrderScoreBean service_score;//服务态度

    public OrderScoreBean getTotal_score() {
        return total_score;
    }

    public void setTotal_score(OrderScoreBean total_score) {
        this.total_score = total_score;
    }

    public OrderScoreBean getArdor_score() {
        return ardor_score;
    }

    public void setArdor_score(OrderScoreBean ardor_score) {
        this.ardor_score = ardor_score;
    }

    public OrderScoreBean getProfession_score() {
        return profession_score;
    }

    public void setProfession_score(OrderScoreBean profession_score) {
        this.profession_score = profession_score;
    }

    public OrderScoreBean getSufferance_score() {
        return sufferance_score;
    }

    public void setSufferance_score(OrderScoreBean sufferance_score) {
        this.sufferance_score = sufferance_score;
    }

    public OrderScoreBean getService_score() {
        return service_score;
    }

    public void setService_score(OrderScoreBean service_score) {
        this.service_score = service_score;
    }

    /**
     * Lists the five fields in declaration order. Each nested bean contributes its own toString,
     * and unset ones print as null.
     */
    @Override
    public String toString() {
        return "OrderScoreDataBean{" +
                "total_score=" + total_score +
                ", ardor_score=" + ardor_score +
                ", profession_score=" + profession_score +
                ", sufferance_score=" + sufferance_score +
                ", service_score=" + service_score +
                '}';
    }
}
