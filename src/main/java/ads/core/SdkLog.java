/*
 * Writes messages to the Android log under the tag "ads.core".
 */
package ads.core;

import android.util.Log;

public class SdkLog {
	public static final int DEBUG = Log.DEBUG;

	public static void log(int priority, String message) {
		Log.println(priority, "ads.core", message);
	}
}
