// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

import android.app.Activity;

public class f {
    /** The last address asked to open; nothing is opened. */
    public static String lastUrl;

    public static void a(Activity activity, String url) {
        lastUrl = url;
    }
}
