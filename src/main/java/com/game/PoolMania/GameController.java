/*
 * Connects the Android activity and the engine's application callbacks to the engine-side game
 * controller held in the static field game. The constructor builds that controller, reseeds the
 * shared random generator and registers itself with AdRegistry so that ad requests arrive at
 * requestAd. create calls the controller's init, and render steps it once per frame. Input is
 * forwarded to the controller, with touch coordinates first converted into game space. Ad and
 * more-games state sit in static fields shared with main and OpenMoreGamesTask: interstitialAds
 * and adManager are filled from main's onCreate, and moreGamesShown is set by the task and cleared
 * on resume.
 */
package com.game.PoolMania;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.MoreGames.API.AdController;
import com.MoreGames.API.AdRegistry;
import com.MoreGames.API.AdRequestListener;
import com.MoreGames.API.Interstitial;
import com.google.ads.AdListener;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.core.ApplicationListener;
import com.rabbit.gbd.math.MathUtils;
import com.rabbit.gbd.utils.Options;

import javax.microedition.khronos.opengles.GL10;

/**
 * This Class is central place for rendering loop
 *
 */
public class GameController implements AdRequestListener, ApplicationListener {
    /**
     * Replaced by each new GameController, so every instance shares the most recently built engine
     * controller.
     */
    public static com.game.PoolMania.engine.GameController game;
    public static Interstitial interstitialAds;
    /**
     * Set by OpenMoreGamesTask when the more-games screen opens; resume uses it to resume the
     * interstitial only after that screen, then clears it.
     */
    public static boolean moreGamesShown = false;
    /**
     * Null until main's onCreate assigns it, and every use checks for null, so ad calls made
     * before then do nothing.
     */
    public static AdController adManager = null;

    public GameController() {
        super();
        game = new com.game.PoolMania.engine.GameController();
        // Seeds from the nanosecond clock so that each launch gets a different random sequence.
        MathUtils.random.setSeed(System.nanoTime());
        AdRegistry.register(this);
    }

    public static void initAds(Activity activity, AdListener listener) {
        interstitialAds = new Interstitial(activity, listener);
    }

    /**
     * Maps an ad type to its id: types 2 and 3 have their own ids, and any other type falls back
     * to the default.
     */
    private String getAdId(int adType) {
        String id = "YOUR_AD_ID";
        switch (adType) {
        case 2:
            id = "YOUR_AD_ID_2";
            break;
        case 3:
            id = "YOUR_AD_KEY_3";
            break;
        }

        return id;
    }

    /**
     * Open More Games
     */
    public static void showMoreGames() {
        // The task is posted to the app's handler rather than run here, so it runs on that
        // handler's thread; with no handler, nothing opens.
        Handler handler = Engine.app.getHandler();
        if (handler != null) {
            handler.post(new OpenMoreGamesTask());
        }
    }

    /**
     * Open Market To Rate app
     */
    public static void rateApp() {
        Activity activity = (Activity) Engine.app;
        // Builds a market URI from this app's own package name, so the store opens on this app's
        // details page.
        Uri uri = Uri.parse("market://details?id="
                + activity.getApplication().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void refreshAds() {
        if (adManager != null)
            adManager.refresh();
    }

    @Override
    public void create() {
        game.init();
        Options.setEnabled(false);
    }

    @Override
    public void resize(final GL10 gl, final int width, final int height) {
    }

    public boolean onKeyDownEvent(final int keyCode, final KeyEvent event) {
        return game.onKeyDown(keyCode, event);
    }

    public boolean onKeyUpEvent(final int keyCode, final KeyEvent event) {
        return game.onKeyUp(keyCode, event);
    }

    public boolean onTouchEvent(final MotionEvent event) {
        // Rewrites the event's coordinates in place, from screen pixels to game space, before
        // passing it on.
        event.setLocation(Engine.viewport.toGameX(event.getX()), Engine.viewport.toGameY(event.getY()));
        return game.onTouch(event);
    }

    @Override
    public void render() {
        // An exception from a frame is printed and swallowed, so it does not propagate out of
        // render.
        try {
            game.step();// Run the simulation loop
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
        // Pauses the interstitial only if initAds has created one.
        if (interstitialAds != null)
            interstitialAds.pause();
        game.pause();
    }

    @Override
    public void resume() {
        // resumed by user
        if (moreGamesShown) {
            if (interstitialAds != null)
                interstitialAds.resume();
            moreGamesShown = false;
        }
        game.dispose();
    }

    /**
     * Loads the ad for the given type.
     */
	@Override
	public void requestAd(int adType) {
		// Ad requests are ignored until main's onCreate has set adManager.
		if (adManager != null) {
			adManager.load(getAdId(adType), adType);
		}
		
	}
}
