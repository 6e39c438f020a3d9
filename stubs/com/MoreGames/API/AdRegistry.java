// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

public class AdRegistry {
    public static AdRequestListener listener;

    public static void register(AdRequestListener l) {
        listener = l;
    }
}
