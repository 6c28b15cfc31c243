/*
 * Holds the fields of a video record and the records around it, using the same type for every
 * nested entry. intro, lesson, player and userProInfo each hold one more VideoBean, and listOther,
 * listSeason and listRelated hold lists of them. Nothing ties a nested instance to a role, so
 * which fields are filled depends only on what the caller set; the rest stay null or 0. Every
 * field is reached through a plain getter and setter, and toString reports only five of them.
 */
package cn.allenex.android.sports.bean.hotel;

import java.util.List;

/**
 * The class is not Serializable, unlike MenuBean, so passing an instance to Java serialization
 * throws NotSerializableException.
 */
public class VideoBean {
    /**
     * Nested VideoBean fields and lists start null, and the setters store the given reference, so
     * a tree built from them can share nodes or loop back. toString reads none of these fields, so
     * it cannot recurse.
     */
    private List<VideoBean> listOther;
    private VideoBean intro;
    private VideoBean lesson;

    /**
     * The id fields videoid, catalogid, pid, gymid and promoteid are Strings, while userid below
     * is an int, so comparing ids across these fields needs a conversion.
     */
    private String videoid;
    private String videopic_big;
    private String name;
    private String catalogid;
    private String headerpic;
    /**
     * dlevel, userid, type and status are ints and read 0 until set, so a real 0 cannot be told
     * apart from an unset value.
     */
    private int dlevel;
    private VideoBean player;
    private String pid;
    // 是否收藏过了
    private String video_collection;
    /**
     * This field is separate from video_collection above. The int has its own getter,
     * getVideoCollection, and reads 0 when never set, and setting either field leaves the other
     * unchanged.
     */
    private int videoCollection;
    /**
     * The field name itself starts with get, so its accessors are getGetBrief and setGetBrief, and
     * JavaBeans tools derive the property name getBrief from them.
     */
    private String getBrief; // 场馆简介
    private String bigpicUrl;
    private String description;  // 简介
    /**
     * Kept as an unparsed String; nothing here checks its date or time format.
     */
    private String createtime;
    // 主讲老师名字
    private String username;
    // 课程名字
    private String lessonname;
    /**
     * Kept as text, so any numeric use of the duration needs the caller to parse it first.
     */
    private String duration;  // 时长

    /**
     * Holds another VideoBean rather than a separate type, so the coach data uses the same fields
     * and accessors as a video entry.
     */
    private VideoBean userProInfo;  // 教练
    private String weburl;
    private String gymid;
    private String gymName;
    private int userid;
    private int type;
    private String content;
    private String promoteid;
    private String regname;
    private String catalogname;
    /**
     * This field follows the same pattern as getBrief: its accessors are getGetPageurl and
     * setGetPageurl.
     */
    private String getPageurl; //场馆网页
    private List<VideoBean> listSeason;
    private List<VideoBean> listRelated;


    /**
     * status is one of the five fields toString prints, so it shows as status=0 there when never
     * set.
     */
    private int status;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public VideoBean getPlayer() {
        return player;
    }

    public void setPlayer(VideoBean player) {
        this.player = player;
    }

    public int getVideoCollection() {
        return videoCollection;
    }

    public void setVideoCollection(int videoCollection) {
        this.videoCollection = videoCollection;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getBigpicUrl() {
        return bigpicUrl;
    }

    public void setBigpicUrl(String bigpicUrl) {
        this.bigpicUrl = bigpicUrl;
    }

    public VideoBean getUserProInfo() {
        return userProInfo;
    }

    public void setUserProInfo(VideoBean userProInfo) {
        this.userProInfo = userProInfo;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(String catalogid) {
        this.catalogid = catalogid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getPromoteid() {
        return promoteid;
    }

    public void setPromoteid(String promoteid) {
        this.promoteid = promoteid;
    }

    public String getRegname() {
        return regname;
    }

    public void setRegname(String regname) {
        this.regname = regname;
    }

    public String getGetBrief() {
        return getBrief;
    }

    public void setGetBrief(String getBrief) {
        this.getBrief = getBrief;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getGymid() {
        return gymid;
    }

    public void setGymid(String gymid) {
        this.gymid = gymid;
    }

    public String getGetPageurl() {
        return getPageurl;
    }

    public void setGetPageurl(String getPageurl) {
        this.getPageurl = getPageurl;
    }

    public String getCatalogname() {
        return catalogname;
    }

    public void setCatalogname(String catalogname) {
        this.catalogname = catalogname;
    }

    public List<VideoBean> getListSeason() {
        return listSeason;
    }

    public void setListSeason(List<VideoBean> listSeason) {
        this.listSeason = listSeason;
    }

    public List<VideoBean> getListOther() {
        return listOther;
    }

    public void setListOther(List<VideoBean> listOther) {
        this.listOther = listOther;
    }

    public VideoBean getIntro() {
        return intro;
    }

    public void setIntro(VideoBean intro) {
        this.intro = intro;
    }

    public List<VideoBean> getListRelated() {
        return listRelated;
    }

    public void setListRelated(List<VideoBean> listRelated) {
        this.listRelated = listRelated;
    }

    public VideoBean getLesson() {
        return lesson;
    }

    public void setLesson(VideoBean lesson) {
        this.lesson = lesson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideo_collection() {
        return video_collection;
    }

    public void setVideo_collection(String video_collection) {
        this.video_collection = video_collection;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideopic_big() {
        return videopic_big;
    }

    public void setVideopic_big(String videopic_big) {
        this.videopic_big = videopic_big;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Only videoid, videopic_big, name, video_collection and status are printed. The nested
        // beans, the lists and all other fields are left out, so two instances with different
        // lessons or coaches can print identically. A null String field prints as null, e.g.
        // name=null.
        return "Video [videoid=" + videoid + ", videopic_big=" + videopic_big
                + ", name=" + name + ", video_collection=" + video_collection
                + ", status=" + status + "]";
    }

    public String getLessonname() {
        return lessonname;
    }

    public void setLessonname(String lessonname) {
        this.lessonname = lessonname;
    }

    public int getDlevel() {
        return dlevel;
    }

    public void setDlevel(int dlevel) {
        this.dlevel = dlevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeaderpic() {
        return headerpic;
    }

    public void setHeaderpic(String headerpic) {
        this.headerpic = headerpic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
