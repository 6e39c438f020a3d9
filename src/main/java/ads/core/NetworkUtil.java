package ads.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
	/** The active network's type name ("WIFI", "MOBILE"...); "" with no network. */
	public static String getConnectionType(Context c) {
		NetworkInfo ni = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives "", the state that withNoNetworkTheHitsStay sets up.
		return ni == null ? "" : ni.getTypeName();
	}
}
