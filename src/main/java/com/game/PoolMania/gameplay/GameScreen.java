/*
 * The in-game screen. It owns the physics world, the scene, the mode switcher and three overlays,
 * and drives them all from update each frame. If an overlay is open, update gives it the whole
 * frame. Otherwise it plays queued collision sounds, runs the step for the current phase, then
 * ticks the scene, updates the active mode and draws. In phase 0 the scene updates, in phase 1
 * physics runs until settled and then moves to 2, and in phase 3 ball placement runs until
 * inactive and then beginAiming follows. enter and loadLevel both create the scene and the mode
 * switcher lazily.
 */
package com.game.PoolMania.gameplay;

import com.game.PoolMania.overlay.GameOverlay;
import com.game.PoolMania.effects.GameScene;
import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.engine.Screen;
import com.game.PoolMania.physics.PhysicsWorld;
import com.game.PoolMania.screen.PauseMenu;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public class GameScreen implements Screen, TransitionListener {
    public final GameController host;
    public final PhysicsWorld ballPhysics;
    public GameScene table;

    public ModeSwitcher modeSwitcher;
    public PauseMenu pauseMenu;
    public GameOverlay hintPanel;
    public com.game.PoolMania.screen.GameScreen resultsPanel;
    public int phase;

    public GameScreen(GameController host) {
        super();
        // ballPhysics is built before host is assigned.
        ballPhysics = new PhysicsWorld(this);
        this.pauseMenu = new PauseMenu(this);
        this.resultsPanel = new com.game.PoolMania.screen.GameScreen(this);
        this.hintPanel = new GameOverlay(this);
        this.host = host;
        // Must follow creation of pauseMenu, because resetPhase closes it.
        this.resetPhase();
    }

    public void resetPhase() {
        this.phase = 0;
        this.pauseMenu.close();
    }

    public void switchMode(int mode) {
        this.modeSwitcher.setMode(mode);
    }

    /**
     * Sets up the same scene and mode switcher as enter, without input, transition, music or
     * beginAiming. init runs only when the scene is first created, while reset runs on every call.
     */
    public void loadLevel() {
        ballPhysics.enter();
        if (this.table == null) {
            this.table = new GameScene(this);
            this.table.init();
        }
        this.table.reset();
        if (this.modeSwitcher == null) {
            this.modeSwitcher = new ModeSwitcher(this);
        }
    }

    @Override
    public void update(float deltaTime) {
        // User data from a press is cleared at the start of the frame. A release clears it at the
        // end, but only when the hint panel is closed.
        if (GameController.gestureInput.hasPressed()) {
            GameController.gestureInput.clearUserData();
        }
        // Overlays take precedence in order: hint, then results, then pause. Sounds, phase logic,
        // tick and draw run only when none is open.
        if (this.hintPanel.active) {
            this.hintPanel.update(deltaTime);
            this.hintPanel.render();
        } else {
            if (this.resultsPanel.active) {
                this.resultsPanel.update(deltaTime);
                this.resultsPanel.draw();
            } else if (this.pauseMenu.visible) {
                this.pauseMenu.update(deltaTime);
                this.pauseMenu.render();
            } else {
                CollisionSounds.playQueued(deltaTime);
                switch (phase) {
                    case 0: {
                        table.update(deltaTime);
                        break;
                    }
                    case 1: {
                        ballPhysics.update(deltaTime);
                        if (this.ballPhysics.isSettled()) {
                            // Phase 2 has no case in this switch, so no phase step runs for it
                            // here.
                            phase = 2;
                            break;
                        }
                        break;
                    }
                    case 3: {
                        this.table.ballInput.update(deltaTime);
                        if (!this.table.ballInput.active) {
                            this.beginAiming();
                            break;
                        }
                        break;
                    }
                }
                // Runs in every phase, including phases with no case above.
                this.table.tick(deltaTime);
                this.modeSwitcher.updateActive(deltaTime);
                this.table.draw();
            }
            if (GameController.gestureInput.hasReleased()) {
                GameController.gestureInput.clearUserData();
            }
        }
    }

    @Override
    public void pause() {
        this.openPauseMenu();
    }

    @Override
    public void onFadeInFinished() {
    }

    @Override
    public void onFadeOutFinished() {
    }

    @Override
    public void enter() {
        // The listener is set before start so the fade callbacks reach this screen.
        Engine.transition.setListener(this);
        Engine.transition.setTexture("scr_game.tex", 0, 0);
        Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.5f);
        // Leaves the gesture tracker as the only touch listener, with its counters and user data
        // cleared.
        GameController.touchInput.clearListeners();
        GameController.touchInput.addListener(GameController.gestureInput);
        GameController.gestureInput.reset();
        GameController.gestureInput.clearUserData();
        MusicPlayer.playTrack(0, true);
        ballPhysics.enter();
        if (this.table == null) {
            this.table = new GameScene(this);
            this.table.init();
        }
        this.table.reset();
        // Runs after the scene reset.
        this.ballPhysics.ballController.refreshSlots();
        if (this.modeSwitcher == null) {
            this.modeSwitcher = new ModeSwitcher(this);
        }
        // Needs the scene created above, since it calls resetControls on it.
        this.beginAiming();
        CollisionSounds.reset();
        if (com.game.PoolMania.GameController.interstitialAds != null) {
            com.game.PoolMania.GameController.interstitialAds.setEnabled(true);
        }
        // The hint shows once: the flag is cleared and saved so a later launch skips it.
        if (DigitRenderer.hintPending) {
            this.hintPanel.open(2);
            DigitRenderer.hintPending = false;
            SaveData.saveFile();
        }
    }

    @Override
    public void exit() {
        // Only detaches the gesture listener; music and the scene stay as they are.
        GameController.touchInput.removeListener(GameController.gestureInput);
    }

    public void beginAiming() {
        this.phase = 0;
        // Phase 0 sends the next frames to the scene's update.
        this.table.resetControls();
    }

    public void beginCueSetup() {
        // Phase 3 runs ballInput.update each frame until it reports inactive.
        this.phase = 3;
        this.table.ballInput.reset();
    }

    public void openPauseMenu() {
        // Opens the pause menu only when no overlay is already showing.
        if (!this.resultsPanel.active && !this.pauseMenu.visible && !this.hintPanel.active) {
            this.pauseMenu.transitionTo("scr_game.tex");
        }
    }

    public void leaveMode() {
        // These three calls need modeSwitcher, which only enter or loadLevel creates; before that
        // they throw NullPointerException.
        this.modeSwitcher.activeMode.leave();
    }

    public void restartMode() {
        this.modeSwitcher.activeMode.restart();
    }

    public boolean advanceMode() {
        return this.modeSwitcher.activeMode.advance();
    }
}
