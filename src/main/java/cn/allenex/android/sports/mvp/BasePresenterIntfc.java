package cn.allenex.android.sports.mvp;

import android.content.Context;

import java.util.Map;

/**
 * Presenter contract: load data using a context, a string parameter and a map of named values.
 */
public interface BasePresenterIntfc {
     void loadData(Context context, String param, Map<String, Object> maps);
}
