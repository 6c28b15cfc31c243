package cn.allenex.android.sports.request;

/**
 * Callback with a success flag and the data object.
 */
public interface KMapDelegate {

	/**
	 * A callback for when the response contains an object in the data field
	 */
	public void onDone( boolean success, KJSONObject object );

}
