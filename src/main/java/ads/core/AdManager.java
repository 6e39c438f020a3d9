package ads.core;

import android.app.Activity;

/**
 * The activity's entry point. Fetching and showing offers is the ad service's part; this starts what
 * runs by itself: delivering the hits HitStore holds.
 */
public class AdManager {
	public static void startOfferwall(Activity activity) {
		// start(), not run(): delivery runs on its own thread, off the caller's.
		new BeaconSender(activity).start();
	}
}
