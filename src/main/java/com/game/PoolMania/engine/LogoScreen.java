package com.game.PoolMania.engine;

import android.app.Activity;

import com.MoreGames.API.f;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.c_2;

/**
 * Shows the logo, loads shared assets, then hands over to the main menu.
 */
public class LogoScreen implements Screen, com.rabbit.gbd.graphics.a.d {
    private boolean active;
    private GameController game;
    private float elapsed;
    boolean urlOpened;
    boolean leaving;

    LogoScreen(GameController game) {
        this.game = game;
        this.active = false;
        this.elapsed = 0.000000f;
        this.urlOpened = false;
        this.leaving = false;
    }

    public void start() {
        this.active = false;
        this.elapsed = 0.000000f;
        c_2.f.a(this);
        c_2.f.a("scr_logo.tex", 0, 0);
        c_2.f.a(com.rabbit.gbd.graphics.a.c.FadeInFromBlack, 0, 0.500000f);
        CollectionProgress.reset();
        SaveData.loadFile();
        this.active = false;
        this.elapsed = 0.000000f;
        this.urlOpened = false;
        this.leaving = false;
    }

    void loadAssets() {
        c_2.f.c("image/sprite.act");
        // Loads entries 0 through 27 inclusive, 28 in all.
        for (int i = 0; i <= 27; i++) {
            c_2.f.b(i);
        }
        c_2.f.e();
        // The value of c_2.e.b() is saved and restored around the sound load, which runs with it
        // set true.
        boolean saved = c_2.e.b();
        c_2.e.b(true);
        c_2.e.a("audio/sound.cfg", 0);
        c_2.e.b(saved);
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
            c_2.f.a(this);
            c_2.f.a(com.rabbit.gbd.graphics.a.c.FadeOutToBlack, 0, 0.500000f);
            this.active = false;
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void d() {
        // start() clears this flag, so the page opens at most once per start.
        if (!this.urlOpened) {
            f.a((Activity) c_2.a, "www.game-studio.example");
            this.urlOpened = true;
        }
        loadAssets();
        this.active = true;
    }

    @Override
    public void e() {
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
