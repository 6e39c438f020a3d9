// Stand-in for com.MoreGames.API.ac of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

import android.app.Activity;

public class ac {
    /** The last counter address asked for; nothing reaches the network. */
    public static String lastUrl;

    public static void a(Activity activity, String url) {
        lastUrl = url;
    }
}
