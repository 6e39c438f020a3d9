/*
 * Shows the logo image with a half-second fade in from black, loads sprites, sounds and the level
 * once the fade-in ends, waits until at least two seconds of updates have passed, then fades out
 * and switches to the main menu. The transition calls onFadeInFinished and onFadeOutFinished on
 * this object because start and update register it as the listener. active links the steps: it
 * turns true only after assets are loaded and false once the fade-out starts, so the fade-out is
 * started a single time.
 */
package com.game.PoolMania.engine;

import android.app.Activity;

import com.MoreGames.API.f;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.c_2;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public class LogoScreen implements Screen, TransitionListener {
    private boolean active;
    private GameController game;
    private float elapsed;
    /**
     * Makes f.a run only on the first fade-in after start, which resets it.
     */
    boolean urlOpened;
    boolean leaving;

    LogoScreen(GameController game) {
        this.game = game;
        this.active = false;
        this.elapsed = 0.000000f;
        this.urlOpened = false;
        this.leaving = false;
    }

    /**
     * Runs on each enter; it also resets CollectionProgress and loads SaveData while the logo
     * fades in.
     */
    public void start() {
        this.active = false;
        this.elapsed = 0.000000f;
        Engine.transition.setListener(this);
        Engine.transition.setTexture("scr_logo.tex", 0, 0);
        Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.500000f);
        CollectionProgress.reset();
        SaveData.loadFile();
        this.active = false;
        this.elapsed = 0.000000f;
        this.urlOpened = false;
        this.leaving = false;
    }

    void loadAssets() {
        c_2.f.c("image/sprite.act");
        // Calls c_2.f.b for each index 0 through 27 inclusive, 28 calls in all.
        for (int i = 0; i <= 27; i++) {
            c_2.f.b(i);
        }
        c_2.f.e();
        // The sound flag is saved and restored around the sound load, which runs with it
        // set true.
        boolean saved = Engine.audio.isSoundEnabled();
        Engine.audio.setSoundEnabled(true);
        c_2.e.a("audio/sound.cfg", 0);
        Engine.audio.setSoundEnabled(saved);
        this.game.world.loadLevel();
    }

    @Override
    public void update(float delta) {
        if (this.active && !this.leaving) {
            this.leaving = true;
        }
        // Show the logo for two seconds, then fade out
        if (this.elapsed < 2.000000f) {
            this.elapsed += delta;
        } else if (this.active) {
            // The listener is set again before fading out so onFadeOutFinished reaches this
            // screen.
            Engine.transition.setListener(this);
            Engine.transition.start(TransitionType.FadeOutToBlack, 0, 0.500000f);
            this.active = false;
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void onFadeInFinished() {
        if (!this.urlOpened) {
            f.a((Activity) Engine.app, "www.game-studio.example");
            this.urlOpened = true;
        }
        loadAssets();
        this.active = true;
    }

    @Override
    public void onFadeOutFinished() {
        this.game.setScreen(this.game.menuScreen);
    }

    @Override
    public void enter() {
        start();
    }

    @Override
    public void exit() {
    }
}
