/*
 * Empty class that declares no members.
 */
package cn.allenex.android.sports.mvp;

public class BaseViewIntfc {
}
