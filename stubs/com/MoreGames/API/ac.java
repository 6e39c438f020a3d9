// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

import android.app.Activity;

public class ac {
    /** The last counter address asked for; nothing reaches the network. */
    public static String lastUrl;

    public static void a(Activity activity, String url) {
        lastUrl = url;
    }
}
