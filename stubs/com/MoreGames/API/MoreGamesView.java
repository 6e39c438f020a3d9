// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

public class MoreGamesView {
    public static boolean visible;

    public static void setVisible(boolean v) {
        visible = v;
    }
}
