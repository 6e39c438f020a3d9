/*
 * Runs the in-game pause overlay. show() fades the pause screen in from black and lays out six
 * buttons. update() turns taps into a chosen button once that fade-in has finished, and render()
 * draws the overlay while visible is set. The music and sound toggles act at once; every other
 * choice calls close() and fades to black, and onFadeOutFinished then acts on the stored selected
 * index. The menu registers itself as transition listener before each fade so the callbacks reach
 * it, and the transitioning flag blocks input from each fade's start until onFadeInFinished clears
 * it.
 */
package com.game.PoolMania.screen;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.MusicPlayer;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public class PauseMenu implements TransitionListener {
    /**
     * Indices 0 to 2 form a column of wide buttons; 3 and 4 are the music and sound toggles, and 5
     * shares their row. Both update and onFadeOutFinished dispatch on these indices.
     */
    AnimatedSprite[] buttons = new AnimatedSprite[6];
    final GameScreen game;
    /**
     * Set when music is switched on. The next update that accepts input clears it, stops any
     * playing music and starts track 0 looping.
     */
    boolean musicPending;
    /**
     * Texture faded in by openScreen and openScreenThenRun, stored by transitionTo.
     */
    String nextTexture;
    /**
     * Button to act on once the fade-out ends; -1 means none and falls to the default branch.
     */
    int selected;
    /**
     * 0 makes the end of a fade-out reopen the pause screen; 1, set by close(), makes it dispatch
     * on selected instead.
     */
    int state;
    boolean transitioning;
    public boolean visible;

    public PauseMenu(GameScreen gs) {
        this.game = gs;
        for (int i = 0; i < 6; i++) {
            this.buttons[i] = new AnimatedSprite();
        }
    }

    /**
     * The listener is set before start so this menu receives onFadeInFinished. layoutButtons
     * re-reads the audio settings, so the toggles match the current state each time the menu
     * opens.
     */
    private void open() {
        this.visible = true;
        this.transitioning = true;
        Engine.transition.setListener(this);
        Engine.transition.setTexture("scr_menu_pause.tex", 0, 0);
        Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.1f);
        layoutButtons();
    }

    /**
     * Buttons 0 to 2 stack at x 319 with y values 88 apart (126, 214, 302); buttons 3 to 5 share y
     * 379 with x values 132 apart (268, 400, 532).
     */
    void layoutButtons() {
        this.buttons[0].drawDepth = 0;
        this.buttons[0].setFrames(341, 250, 341, 0);
        this.buttons[0].setPosition(319, 126, 227, 65, 113, 32);
        this.buttons[1].drawDepth = 0;
        this.buttons[1].setFrames(340, 250, 340, 0);
        this.buttons[1].setPosition(319, 214, 227, 65, 113, 32);
        this.buttons[2].drawDepth = 0;
        this.buttons[2].setFrames(342, 250, 342, 0);
        this.buttons[2].setPosition(319, 302, 227, 65, 113, 32);
        this.buttons[3].drawDepth = 0;
        this.buttons[3].setFrames(252, 254, 256, 0);
        this.buttons[3].setPosition(400, 379, 64, 100, 32, 32);
        this.buttons[4].drawDepth = 0;
        this.buttons[4].setFrames(251, 254, 255, 0);
        this.buttons[4].setPosition(268, 379, 64, 100, 32, 32);
        this.buttons[5].drawDepth = 0;
        this.buttons[5].setFrames(253, 254, 253, 0);
        this.buttons[5].setPosition(532, 379, 64, 100, 32, 32);
        // toggle buttons show frame 0 when on, frame 2 when off
        if (Engine.audio.isMusicEnabled()) {
            this.buttons[3].frameIndex = 0;
        } else {
            this.buttons[3].frameIndex = 2;
        }
        if (Engine.audio.isSoundEnabled()) {
            this.buttons[4].frameIndex = 0;
        } else {
            this.buttons[4].frameIndex = 2;
        }
        // Clears any highlight left from a press before the menu was last closed.
        for (int i = 0; i < 6; i++) {
            this.buttons[i].state = 0;
        }
    }

    void fadeOut(float fadeSec) {
        // Set first so update ignores input until a later fade-in completes.
        this.transitioning = true;
        Engine.transition.setListener(this);
        Engine.transition.start(TransitionType.FadeOutToBlack, 0, fadeSec);
    }

    public void transitionTo(String texture) {
        // With state 0, the end of this fade-out calls open() and shows the pause screen again;
        // nextTexture is kept for openScreen.
        this.state = 0;
        fadeOut(0.1f);
        this.selected = -1;
        this.transitioning = true;
        this.musicPending = false;
        this.nextTexture = texture;
    }

    public void show() {
        // Resets the selection and any pending music restart so a stale choice from a previous
        // visit cannot be dispatched.
        this.selected = -1;
        this.transitioning = true;
        this.musicPending = false;
        open();
    }

    public void update(float dt) {
        // Input is ignored until onFadeInFinished clears transitioning, so taps during a fade
        // cannot pick a button twice.
        if (this.visible && !this.transitioning) {
            // Reached on the update after music was switched on, because case 3 returns straight
            // after setting the flag.
            if (this.musicPending) {
                this.musicPending = false;
                MusicPlayer.stopMusic();
                MusicPlayer.playTrack(0, true);
            }
            int type = -1;
            int x = -1;
            int y = -1;
            if (GameController.gestureInput.hasPressed()) {
                x = GameController.gestureInput.getPressX(0);
                y = GameController.gestureInput.getPressY(0);
                type = 0;
            } else if (GameController.gestureInput.hasFlung()) {
                x = GameController.gestureInput.getFlingX(0, 0);
                y = GameController.gestureInput.getFlingY(0, 0);
                type = 1;
            }
            // Checked last, so a release in the same frame overrides press or fling coordinates;
            // types 0 and 1 only highlight, type 2 selects.
            if (GameController.gestureInput.hasReleased()) {
                x = GameController.gestureInput.getReleaseX(0);
                y = GameController.gestureInput.getReleaseY(0);
                type = 2;
            }
            int chosen = -1;
            // A press or fling highlights only the buttons under the finger and clears the rest; a
            // release over a button selects it, and if several are hit the highest index wins.
            for (int i = 0; i < 6; i++) {
                if (type == 0 || type == 1) {
                    if (this.buttons[i].hitTest(x, y, 0, 0)) {
                        this.buttons[i].state = 1;
                    } else {
                        this.buttons[i].state = 0;
                    }
                } else if (type == 2 && this.buttons[i].hitTest(x, y, 0, 0)) {
                    this.buttons[i].state = 0;
                    chosen = i;
                }
            }
            // Key-up with code 4 acts like button 0 even with no touch.
            if (GameController.keyInput.wasKeyUp() && GameController.keyInput.getPrevKeyUpCode() == 4) {
                chosen = 0;
            }
            if (chosen >= 0) {
                // The click sound plays for every choice, including the toggles.
                Engine.audio.playSound(0, 7);
            }
            switch (chosen) {
                case 0:
                    // close() sets state 1 before the fade starts. selected must hold the button
                    // before the fade-out completes, because onFadeOutFinished dispatches on it.
                    close();
                    fadeOut(0.1f);
                    this.selected = chosen;
                    return;
                case 1:
                    close();
                    fadeOut(0.1f);
                    this.selected = chosen;
                    return;
                case 2:
                    close();
                    fadeOut(0.1f);
                    this.selected = chosen;
                    return;
                case 3:
                    // XOR with true negates the flag, so each release flips music on or off.
                    Engine.audio.setMusicEnabled(true ^ Engine.audio.isMusicEnabled());
                    if (Engine.audio.isMusicEnabled()) {
                        this.buttons[3].frameIndex = 0;
                        this.musicPending = true;
                        return;
                    }
                    this.buttons[3].frameIndex = 2;
                    // Switching music off stops it at once, while switching it on waits for the
                    // next update through musicPending.
                    MusicPlayer.stopMusic();
                    return;
                case 4:
                    // Sound has no pending step; only the toggle's frame changes.
                    Engine.audio.setSoundEnabled(true ^ Engine.audio.isSoundEnabled());
                    if (Engine.audio.isSoundEnabled()) {
                        this.buttons[4].frameIndex = 0;
                        return;
                    }
                    this.buttons[4].frameIndex = 2;
                    return;
                case 5:
                    close();
                    fadeOut(0.1f);
                    this.selected = chosen;
                    return;
                default:
                    return;
            }
        }
    }

    public void close() {
        this.state = 1;
    }

    /**
     * Buttons in state 1 also get the image from their frames[1] entry, drawn at position plus
     * offset on top of their normal frame.
     */
    public void render() {
        if (this.visible) {
            DigitRenderer.drawDigit(339, 432.0f, 83.0f, 0);
            for (int i = 0; i < 6; i++) {
                this.buttons[i].drawFrame();
                if (this.buttons[i].state == 1) {
                    DigitRenderer.drawDigit(this.buttons[i].frames[1], this.buttons[i].posX + this.buttons[i].offsetX, this.buttons[i].posY + this.buttons[i].offsetY, this.buttons[i].drawDepth);
                }
            }
        }
    }

    @Override
    public void onFadeInFinished() {
        // The only place transitioning is cleared, so input resumes only after a fade-in
        // completes.
        this.transitioning = false;
    }

    void openScreen() {
        // Fades in nextTexture after the menu has been hidden; transitioning stays set until that
        // fade-in finishes.
        this.transitioning = true;
        Engine.transition.setListener(this);
        Engine.transition.setTexture(this.nextTexture, 0, 0);
        Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.1f);
    }

    void openScreenThenRun() {
        this.transitioning = true;
        Engine.transition.setListener(this);
        Engine.transition.setTexture(this.nextTexture, 0, 0);
        Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.1f);
        // Choice 1 restarts the round.
        this.game.restartMode();
    }

    void leaveGame() {
        // Choice 2 leaves the game.
        this.game.leaveMode();
    }

    @Override
    public void onFadeOutFinished() {
        // State 0 comes from transitionTo, so this fade-out just leads back into the pause screen.
        if (this.state == 0) {
            open();
            return;
        }
        // From here render draws nothing and update ignores input.
        this.visible = false;
        switch (this.selected) {
            case 0:
                openScreen();
                return;
            case 1:
                openScreenThenRun();
                return;
            case 2:
                // The leave path starts no fade-in, so transitioning stays true.
                leaveGame();
                return;
            case 5:
                // Button 5 hands over to the game's hint panel while the menu stays hidden.
                this.game.hintPanel.open(1);
                return;
            default:
                return;
        }
    }
}
