// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

public interface AdRequestListener {
    void requestAd(int adType);
}
