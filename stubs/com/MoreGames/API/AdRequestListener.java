// Stand-in for com.MoreGames.API.AdRequestListener of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

public interface AdRequestListener {
    void requestAd(int adType);
}
