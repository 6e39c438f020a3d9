// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

public class MoreGamesApi {
    public static int screensShown;

    public static void onScreenShown() {
        screensShown++;
    }
}
