/*
 * Event object carrying a message string and an integer type, plus one optional payload chosen by
 * the constructor. The payload is a MenuBean list, a row and column pair, a certificate type list,
 * a city list, an area list or a column id. Generic list parameters erase to the same List, so
 * each list payload has its own argument order. For example, (int, String, list) fills the
 * certificate list while (list, int, String) fills the city list. Fields the chosen constructor
 * does not set stay null or 0 until a setter fills them.
 */
package cn.allenex.android.sports.observer;

import cn.allenex.android.sports.bean.hotel.AreaBean;
import cn.allenex.android.sports.bean.hotel.CertificateTypeBean;
import cn.allenex.android.sports.bean.hotel.CityBean;
import cn.allenex.android.sports.bean.hotel.MenuBean;

import java.util.List;

public class FirstEvent {
    private String mMsg;
    private List<CertificateTypeBean> mList;
    private List<CityBean> mCityList;
    private List<AreaBean> mAreaList;
    /**
     * Set by every constructor, together with the message.
     */
    private int mType;
    /**
     * Filled only by the (String, int, int) constructor; 0 otherwise.
     */
    private int mColumnid;
    private List<MenuBean> list;
    /**
     * row and column are filled together only by the four-argument constructor.
     */
    private int row;
    private int column;

    public FirstEvent(String msg, int type) {
        this.mMsg = msg;
        this.mType = type;

    }

    public FirstEvent(String msg, int type, int row, int column) {
        this.mMsg = msg;
        this.mType = type;
        this.row = row;
        this.column = column;
    }

    public FirstEvent(String msg, int type, List<MenuBean> list) {
        this.mMsg = msg;
        this.mType = type;
        this.list = list;
    }

    public FirstEvent(int type, String msg, List<CertificateTypeBean> list) {
        this.mMsg = msg;
        this.mType = type;
        this.mList = list;

    }

    public FirstEvent(List<CityBean> cityList, int type, String msg) {
        this.mMsg = msg;
        this.mType = type;
        this.mCityList = cityList;

    }

    public FirstEvent(int type, List<AreaBean> AreaList, String msg) {
        this.mMsg = msg;
        this.mType = type;
        this.mAreaList = AreaList;

    }

    /**
     * Three arguments select the column id, while four select the row and column pair, so this
     * form leaves row and column at 0.
     */
    public FirstEvent(String msg, int type, int columnid) {
        this.mMsg = msg;
        this.mType = type;
        this.mColumnid = columnid;

    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public List<MenuBean> getList() {
        return list;
    }

    public void setList(List<MenuBean> list) {
        this.list = list;
    }


    public List<CityBean> getmCityList() {
        return mCityList;
    }

    public void setmCityList(List<CityBean> mCityList) {
        this.mCityList = mCityList;
    }

    public List<AreaBean> getmAreaList() {
        return mAreaList;
    }

    public void setmAreaList(List<AreaBean> mAreaList) {
        this.mAreaList = mAreaList;
    }

    public int getmColumnid() {
        return mColumnid;
    }

    public void setmColumnid(int mColumnid) {
        this.mColumnid = mColumnid;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public List<CertificateTypeBean> getmList() {
        return mList;
    }

    public void setmList(List<CertificateTypeBean> mList) {
        this.mList = mList;
    }

    /**
     * The message has no setter, so it stays as given at construction.
     */
    public String getMsg() {
        return mMsg;
    }

}
