/*
 * Describes one menu entry and, through five lists of the same type plus listMenu, the entries
 * nested under it, so the single class forms a tree of menu data. Each node carries a title, index
 * and option, a sort title and sort option, a group of label fields and a checked flag. Every
 * field is reached through a plain getter and setter. toString prints only the index, option,
 * title and checked flag.
 */
package cn.allenex.android.sports.bean.hotel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a node also serializes every MenuBean reachable through its lists. The List objects
 * themselves must be serializable types, or writing the node throws NotSerializableException.
 */
public class MenuBean implements Serializable {

	private String sortTitle;
	private String index;
	private String title;

	private String sortOption;
	private String option;
	/**
	 * The getter for this flag is isCheck and the setter is setCheck, so JavaBeans tools map it to
	 * a property named check, not isCheck.
	 */
	private boolean isCheck;
	/**
	 * The lists start null, and the setters keep the caller's reference, so a node may share a
	 * list with another node or point back to itself. toString never walks the lists, so such
	 * loops cannot make it recurse.
	 */
	private List<MenuBean> list;
	private List<MenuBean> priceList;
	private List<MenuBean> sortList;
	private List<MenuBean> projectList;
	private List<MenuBean> nearByList;

	public String getSortTitle() {
		return sortTitle;
	}

	public void setSortTitle(String sortTitle) {
		this.sortTitle = sortTitle;
	}

	public String getSortOption() {
		return sortOption;
	}

	public void setSortOption(String sortOption) {
		this.sortOption = sortOption;
	}

	public List<MenuBean> getNearByList() {
		return nearByList;
	}

	public void setNearByList(List<MenuBean> nearByList) {
		this.nearByList = nearByList;
	}

	public List<MenuBean> getProjectList() {
		return projectList;
	}

	public void setProjectList(List<MenuBean> projectList) {
		this.projectList = projectList;
	}

	public List<MenuBean> getSortList() {
		return sortList;
	}

	public void setSortList(List<MenuBean> sortList) {
		this.sortList = sortList;
	}

	public List<MenuBean> getPriceList() {
		return priceList;
	}

	public void setPriceList(List<MenuBean> priceList) {
		this.priceList = priceList;
	}

	/**
	 * listMenu is declared apart from the other lists but behaves the same way: it stays null
	 * until setListMenu is called.
	 */
	private List<MenuBean> listMenu;

	public List<MenuBean> getListMenu() {
		return listMenu;
	}

	public void setListMenu(List<MenuBean> listMenu) {
		this.listMenu = listMenu;
	}

	private String labeltitle;
	private String labelindex;
	private String labelcmd;
	private String labelgroup;
	/**
	 * labelaction is an int, so it reads 0 until set, unlike the String label fields, which read
	 * null.
	 */
	private int labelaction;

	public String getLabeltitle() {
		return labeltitle;
	}

	public void setLabeltitle(String labeltitle) {
		this.labeltitle = labeltitle;
	}

	public String getLabelindex() {
		return labelindex;
	}

	public void setLabelindex(String labelindex) {
		this.labelindex = labelindex;
	}

	public String getLabelcmd() {
		return labelcmd;
	}

	public void setLabelcmd(String labelcmd) {
		this.labelcmd = labelcmd;
	}

	public String getLabelgroup() {
		return labelgroup;
	}

	public void setLabelgroup(String labelgroup) {
		this.labelgroup = labelgroup;
	}

	public int getLabelaction() {
		return labelaction;
	}

	public void setLabelaction(int labelaction) {
		this.labelaction = labelaction;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public List<MenuBean> getList() {
		return list;
	}

	public void setList(List<MenuBean> list) {
		this.list = list;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	@Override
	public String toString() {
		// A null field prints as null between the separators. For example, index 2, option a,
		// title b and unchecked give =====2=====a=====b===check====false.
		return "=====" + getIndex() + "=====" + getOption() + "=====" + getTitle()
				+ "===check====" + isCheck;
	}

}
