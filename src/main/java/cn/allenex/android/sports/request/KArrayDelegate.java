package cn.allenex.android.sports.request;

/**
 * Callback with a success flag and the data array.
 */
public interface KArrayDelegate {

	/**
	 * A callback for when the response contains an array in the data field
	 */
	public void onDone( boolean success, KJSONArray array );

}
