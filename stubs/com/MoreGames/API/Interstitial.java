// Stand-in for the ad SDK, shows no ads.
package com.MoreGames.API;

import android.app.Activity;

import com.google.ads.AdListener;

public class Interstitial {
    public boolean shown, visible, enabled, paused, received;

    public Interstitial(Activity activity, AdListener listener) {
    }

    public void onAdReceived() {
        received = true;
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
        this.visible = visible;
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
