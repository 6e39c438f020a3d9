// Stand-in for com.MoreGames.API.AdController of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import java.util.Timer;

public class AdController {
    private final AdListener listener;
    public String lastId;
    public int lastType = -1;
    public int refreshCount, failed;
    public boolean paused;

    public AdController(Activity activity, AdListener listener, Timer timer) {
        this.listener = listener;
    }

    /** Keeps the request and answers that there is no ad; nothing reaches the network. */
    public void load(String id, int type) {
        lastId = id;
        lastType = type;
        listener.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
    }

    public void refresh() {
        refreshCount++;
    }

    public void onReceived(Ad ad) {
    }

    public void onFailed(Ad ad) {
        failed++;
    }

    public void onDismissed(Ad ad, Timer timer) {
    }

    public void pause() {
        paused = true;
    }

    public void resume(Timer timer) {
        paused = false;
    }

    public void destroy() {
    }
}
