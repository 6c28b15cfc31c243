/*
 * Holds the content of a group-class home view: titles, several link strings, gym info text, a
 * list of HomeCarouselBean entries and an images string array. All fields are plain and unchecked,
 * and the accessors hand back the stored references.
 */
package cn.allenex.android.sports.bean.business;

import cn.allenex.android.sports.beans.HomeCarouselBean;

import java.util.Arrays;
import java.util.List;

public class BHomeGroupClassBean {

    private String title;
    /**
     * personal_trainer_url, coach_url and faq_url are plain strings, and nothing here checks that
     * they are well formed.
     */
    private String personal_trainer_url;
    private String coach_url;
    private String sub_title;
    private String gym_info;
    private String faq_url;
    /**
     * The element type comes from the beans package rather than this business package.
     */
    private List<HomeCarouselBean> carousel;
    /**
     * Returned as the same array reference, so edits through getImages change this bean. toString
     * prints it with Arrays.toString, which shows null when it is unset.
     */
    private String[] images;

    @Override
    public String toString() {
        return "BHomeGroupClassBean{" +
                "title='" + title + '\'' +
                ", personal_trainer_url='" + personal_trainer_url + '\'' +
                ", coach_url='" + coach_url + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", gym_info='" + gym_info + '\'' +
                ", faq_url='" + faq_url + '\'' +
                ", carousel=" + carousel +
                ", images=" + Arrays.toString(images) +
                '}';
    }

    public List<HomeCarouselBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<HomeCarouselBean> carousel) {
        this.carousel = carousel;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPersonal_trainer_url() {
        return personal_trainer_url;
    }

    public void setPersonal_trainer_url(String personal_trainer_url) {
        this.personal_trainer_url = personal_trainer_url;
    }

    public String getCoach_url() {
        return coach_url;
    }

    public void setCoach_url(String coach_url) {
        this.coach_url = coach_url;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getGym_info() {
        return gym_info;
    }

    public void setGym_info(String gym_info) {
        this.gym_info = gym_info;
    }

    public String getFaq_url() {
        return faq_url;
    }

    public void setFaq_url(String faq_url) {
        this.faq_url = faq_url;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }


}
