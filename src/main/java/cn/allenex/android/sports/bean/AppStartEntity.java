/*
 * Holds one guide image string for the start page, read and written through a single getter and
 * setter pair.
 */
package cn.allenex.android.sports.bean;

// <b>标题：</b>AppStartEntity
// <p>描述：启动页实体类
public class AppStartEntity{
    private String guid_image;//引导页图片
    public String getGuid_image() {
        return guid_image;
    }
    public void setGuid_image(String guid_image) {
        this.guid_image = guid_image;
    }
}
