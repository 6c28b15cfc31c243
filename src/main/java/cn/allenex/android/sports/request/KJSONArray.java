/*
 * Wraps an org.json array with index lookups that log errors and return null instead of throwing,
 * and treats a null array as empty.
 */
package cn.allenex.android.sports.request;

import cn.allenex.android.sports.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class KJSONArray {

	private JSONArray mJson;

	public KJSONArray(JSONArray json) {
		this.mJson = json;
	}

	public KJSONArray() {
		this.mJson = new JSONArray();
	}

	public int count() {
		return this.mJson != null ? this.mJson.length() : 0;
	}

	public KJSONObject getObject(int index) {
		// Only the upper bound is checked; an element that is not an object makes getJSONObject
		// throw, and that is logged and turned into null.
		if (index < this.count()) {
			try {
				return new KJSONObject(this.mJson.getJSONObject(index));
			} catch (JSONException e) {
				LogUtil.exception(e);
			}
		}
		return null;
	}
	public KJSONArray getArray(int index) {
		if (index < this.count()) {
			try {
				return new KJSONArray(this.mJson.getJSONArray(index));
			} catch (JSONException e) {
				LogUtil.exception(e);
			}
		}
		return null;
	}

	public KJSONArray optJSONArray(int index) {
		if (index < this.count()) {
			// Unlike getArray, an element that is not an array still yields a wrapper that is not
			// null, whose count is 0.
			return new KJSONArray(this.mJson.optJSONArray(index));
		}
		return null;
	}

	public Object getIndex(int index) {
		if (index < this.count()) {
			try {
				return this.mJson.get(index);
			} catch (JSONException e) {
				LogUtil.exception(e);
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return this.mJson != null ? this.mJson.toString() : null;
	}
}
