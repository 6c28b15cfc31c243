package cn.allenex.android.sports.bean;

/**
 * 健康训练记录（60041 data）
 */
public class RecordBean {
    private String id;
    private String name;
    private String image;
    private String address;
    private String area_title;
    private String date;
    private String time;
    private String date_time_title;
    private String trainer_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_title() {
        return area_title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDate_time_title() {
        return date_time_title;
    }

    public String getTrainer_name() {
        return trainer_name;
    }
}
