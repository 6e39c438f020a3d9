// Stand-in for com.MoreGames.API.Interstitial of the ad SDK: shows no ads, reaches no network.
package com.MoreGames.API;

import android.app.Activity;

import com.google.ads.AdListener;

public class Interstitial {
    public boolean shown, enabled, paused;

    public Interstitial(Activity activity, AdListener listener) {
    }

    public void onAdReceived() {
    }

    /** Sets whether the interstitial is shown. */
    public void a(boolean show) {
        shown = show;
    }

    /** Whether the interstitial is shown. */
    public boolean e() {
        return shown;
    }

    public void hide() {
        shown = false;
    }

    public void setVisible(boolean visible) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
