// Stand-in for com.MoreGames.API.AdRegistry of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

public class AdRegistry {
    public static AdRequestListener listener;

    public static void register(AdRequestListener l) {
        listener = l;
    }
}
