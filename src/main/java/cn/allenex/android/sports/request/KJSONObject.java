/*
 * Wraps an org.json object so that typed getters return defaults instead of throwing: 0, "", false
 * or null when a key is absent or holds the wrong type. Every getter first calls has, which also
 * covers a wrapper whose inner JSON is null.
 */
package cn.allenex.android.sports.request;

import cn.allenex.android.sports.utils.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class KJSONObject {

    private JSONObject mJson;

    public KJSONObject(JSONObject json) {
        this.mJson = json;
    }

    public KJSONObject() {
        this.mJson = new JSONObject();
    }

    public KJSONObject(String strJson) {
        try {
            // A parse failure is only logged and leaves mJson null, so every getter guarded by has
            // then returns its default.
            this.mJson = new JSONObject(strJson);
        } catch (JSONException e) {
            LogUtil.exception(e);
        }
    }

    public boolean has(String key) {
        return this.mJson != null && this.mJson.has(key);
    }

    public int getInt(String key) {
        return this.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        if (this.has(key)) {
            try {
                // org.json converts compatible values, so a string "5" gives 5, while "five"
                // throws and falls back to defaultValue.
                return this.mJson.getInt(key);
            } catch (JSONException e) {
                LogUtil.exception(e);
            }
        }
        return defaultValue;
    }

    public String getString(String key) {
        if (this.has(key)) {
            try {
                return this.mJson.getString(key);
            } catch (JSONException e) {
                LogUtil.exception(e);
            }
        }
        return "";
    }

    public boolean getBoolean(String key) {
        if (this.has(key)) {
            try {
                return this.mJson.getBoolean(key);
            } catch (JSONException e) {
                LogUtil.exception(e);
            }
        }
        return false;
    }

    public double getDouble(String key) {
        if (this.has(key)) {
            try {
                return this.mJson.getDouble(key);
            } catch (JSONException e) {
                LogUtil.exception(e);
            }
        }
        return 0;
    }

    public KJSONObject getObject(String key) {
        if (this.has(key)) {
            try {
                // Here the exception is swallowed without any logging, unlike in the other
                // getters.
                return new KJSONObject(this.mJson.getJSONObject(key));
            } catch (JSONException e) {
            }
        }
        return null;
    }

    public KJSONObject optJSONObject(String key) {
        if (this.has(key)) {
            // Returns a wrapper around null when the value is not an object, and that wrapper's
            // has always returns false.
            return new KJSONObject(this.mJson.optJSONObject(key));
        }
        return null;
    }

    public KJSONArray getArray(String key) throws JSONException {
        if (this.has(key)) {
            // optJSONArray gives null for a value that is not an array, so the result is then a
            // wrapper with count 0 rather than null.
            return new KJSONArray(this.mJson.optJSONArray(key));
        }
        return null;
    }


    public Iterator keys() {
        return this.mJson.keys();
    }

    @Override
    public String toString() {
        return this.mJson != null ? this.mJson.toString() : null;
    }

}
