// Stand-in for com.MoreGames.API.MoreGamesApi of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

public class MoreGamesApi {
    public static void onScreenShown() {
    }
}
