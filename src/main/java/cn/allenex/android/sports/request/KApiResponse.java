/*
 * Parses a server reply into a result code, a message and a data payload, held either as an object
 * or as an array, and keeps the raw text for logging. The string constructor reads the retValue,
 * retMessage and data fields. The JSONObject constructor wraps an object that is already parsed
 * and gives it code 200.
 */
package cn.allenex.android.sports.request;

import cn.allenex.android.sports.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KApiResponse {
    private int mCode = 0;
    private String mMessage;
    private JSONObject mData;
    private JSONArray mArrayData;
    private String mResponseString;

    private JSONObject getData() {
        return mData;
    }

    private JSONArray getArrayData() {
        return mArrayData;
    }

    public KApiResponse(JSONObject json) {
        this.mResponseString = json.toString();
        this.mCode = 200;
        this.mData = json;
    }

    public int getCode() {
        return this.mCode;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public KApiResponse(String jsonString) {
        mResponseString = jsonString;
        JSONObject json;
        try {
            // Any text before the first { is dropped, so ok{"retValue":1} is parsed from the
            // brace; with no brace at all the object keeps code 0 and holds no data.
            int initIndex = mResponseString.indexOf("{");
            if (initIndex < 0) {
                LogUtil.e("TAG", "Wrong response from server: " + mResponseString);
                return;
            } else {
                mResponseString = mResponseString.substring(initIndex);
            }
            json = new JSONObject(mResponseString);
            LogUtil.e("KApiResponse", "--json-----" + json.toString());
            // Fields are read in order, so if retValue parses but retMessage is missing, the code
            // is kept and the message stays null.
            this.mCode = json.getInt("retValue");
            LogUtil.e("KApiResponse", "--retValue-----" + json.getInt("retValue"));
            this.mMessage = json.getString("retMessage");
            LogUtil.e("KApiResponse", "--retMessage-----" + json.getString("retMessage"));
            try {
                // optJSONObject and optJSONArray return null when the type does not match, so at
                // most one of the two fields holds the data.
                this.mData = json.optJSONObject("data");
                this.mArrayData = json.optJSONArray("data");
            } catch (NullPointerException e) {
                this.mData = null;
                this.mArrayData = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.mData = null;
            this.mArrayData = null;
            LogUtil.e("KApiResponse", e.getMessage());
        }
    }

    public KJSONObject getResponseObject() {
        return this.mData == null ? null : new KJSONObject(this.mData);
    }

    public KJSONArray getResponseArray() {
        return this.mArrayData == null ? null : new KJSONArray(this.mArrayData);
    }

    public String getResponseString() {
        return this.mResponseString == null ? "" : this.mResponseString;
    }
}
