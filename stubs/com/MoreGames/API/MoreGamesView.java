// Stand-in for com.MoreGames.API.MoreGamesView of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

public class MoreGamesView {
    public static void setVisible(boolean v) {
    }
}
