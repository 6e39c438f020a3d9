/*
 * Owns the screens and the three static input trackers, and drives the game one frame at a time
 * through step. Each step clears gesture input, drains touch points, advances key state and adds
 * time to BonusUnlockMenu progress, then updates the current screen with the frame time capped at
 * 0.025. In the shown code currentScreen changes only in setScreen, which calls exit on the old
 * screen before enter on the new one. init must run before step, since it starts touch tracking
 * and enters the logo screen. pause and step share the resumed flag: pause sets it when
 * interstitialAds.e() is true, and the next step clears it and calls interstitialAds.a(true).
 */
package com.game.PoolMania.engine;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.TouchInput;
import com.game.PoolMania.input.BackKeyState;
import com.game.PoolMania.input.TouchTracker;
import com.game.PoolMania.screen.BonusUnlockMenu;
import com.game.PoolMania.screen.MainMenuScreen;
import com.game.PoolMania.screen.StageSelectController;
import com.rabbit.gbd.c_2;
import com.rabbit.gbd.utils.g;

public class GameController implements Updatable {
    /**
     * Static, so these trackers are shared by every GameController instance; being initialized
     * finals, the null checks in the key and touch handlers always pass.
     */
    public static final TouchTracker touchInput = new TouchTracker();
    public static final BackKeyState keyInput = new BackKeyState();
    public static final TouchInput gestureInput = new TouchInput();
    /**
     * Uncapped value from g.a() in the last step; it feeds bonus progress, while the screen gets
     * the capped value.
     */
    public float deltaTime;
    /**
     * Set by pause when interstitialAds.e() returns true, then consumed and cleared by the next
     * step.
     */
    public boolean resumed;
    public float elapsed;
    /**
     * Each screen is built with this controller so it can call back into setScreen; the logo
     * screen switches to menuScreen this way.
     */
    public final LogoScreen logoScreen = new LogoScreen(this);
    public final MainMenuScreen menuScreen = new MainMenuScreen(this);
    public final StageSelectController stageSelect = new StageSelectController(this);
    public final GameScreen world = new GameScreen(this);
    private Screen currentScreen = null;

    public void init() {
        c_2.e.a("audio/sound.cfg", 1);
        touchInput.startTracking();
        keyInput.reset();
        gestureInput.reset();
        setScreen(this.logoScreen);
        this.resumed = false;
        this.elapsed = 0.000000f;
    }

    public void dispose() {
    }

    /**
     * Passing null leaves no current screen, so step and update then skip the screen update; the
     * old screen still gets exit.
     */
    public final void setScreen(Screen newScreen) {
        if (this.currentScreen != null) {
            this.currentScreen.exit();
        }
        if (newScreen != null) {
            newScreen.enter();
        }
        this.currentScreen = newScreen;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyInput != null ? keyInput.onKeyDown(keyCode, event) : false;
    }

    public boolean onTouch(MotionEvent event) {
        if (touchInput != null) {
            touchInput.onTouchEvent(event);
        }
        return false;
    }

    public final void step() {
        // Example: a value of 0.1 from g.a() gives deltaTime 0.1 for BonusUnlockMenu, but the
        // screen is updated with 0.025; a value of 0.016 is passed through unchanged.
        float frameDelta = 0.025f;
        float sysDelta = g.a();
        this.deltaTime = sysDelta;
        // The screen gets the frame time capped at 0.025 s
        if (!(sysDelta > 0.025f)) {
            frameDelta = sysDelta;
        }
        // Input is refreshed before the screen update so the screen sees this frame's touches and
        // key state.
        gestureInput.reset();
        touchInput.drainPoints();
        keyInput.advanceFrame();
        BonusUnlockMenu.addProgress(this.deltaTime);
        if (this.currentScreen != null) {
            this.currentScreen.update(frameDelta);
        }
        if (this.resumed) {
            this.elapsed += this.deltaTime;
            this.resumed = false;
            this.elapsed = 0.000000f;
            if (com.game.PoolMania.GameController.interstitialAds != null) {
                com.game.PoolMania.GameController.interstitialAds.a(true);
            }
        }
    }

    @Override
    public void update(float delta) {
        if (this.currentScreen != null) {
            this.currentScreen.update(delta);
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyInput != null ? keyInput.onKeyUp(keyCode, event) : false;
    }

    @Override
    public void pause() {
        if (com.game.PoolMania.GameController.interstitialAds != null) {
            if (com.game.PoolMania.GameController.interstitialAds.e()) {
                com.game.PoolMania.GameController.interstitialAds.a(false);
                this.resumed = true;
                this.elapsed = 0.000000f;
            } else {
                this.resumed = false;
            }
        }
        if (this.currentScreen != null) {
            this.currentScreen.pause();
        }
    }
}
