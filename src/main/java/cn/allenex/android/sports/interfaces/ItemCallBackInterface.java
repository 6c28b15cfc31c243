/*
 * Callback contract passing a name, a position and an untyped data object back to the caller.
 */
package cn.allenex.android.sports.interfaces;

public abstract interface ItemCallBackInterface {
    public abstract void callback(String name, int position, Object data);
}
