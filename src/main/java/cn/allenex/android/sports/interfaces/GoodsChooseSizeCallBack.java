/*
 * Callback contract reporting a chosen item's position, name, attached data and count.
 */
package cn.allenex.android.sports.interfaces;

public interface GoodsChooseSizeCallBack {

	void callBack(int position, String name, Object data, int num);
}
