// Stand-in for com.MoreGames.API.f of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

import android.app.Activity;

public class f {
    /** Opens nothing. */
    public static void a(Activity activity, String url) {
    }
}
