/*
 * Animates a looping mark sprite at one table pocket that can fade in, play and fade out. setIndex
 * places it from the positions table, setState prepares alpha and timer for a state, update
 * advances the fade or the loop, and render draws the current frame with its alpha. State 0 loops
 * the animation, 1 fades out and deactivates, and 2 fades in and then switches to 0.
 */
package com.game.PoolMania.objects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.TableLayout;

public class FadingSprite {
    // Sprite offsets per pocket, in table coordinates
    static final float[][] positions = {
        {-5.000000f, -4.000000f},
        {567.000000f, -4.000000f},
        {282.000000f, -16.000000f},
        {282.000000f, 334.000000f},
        {-5.000000f, 322.000000f},
        {567.000000f, 322.000000f}
    };
    boolean active;
    float posX;
    float posY;
    int state;
    int index;
    float timer;
    float alpha;
    boolean roaming;
    final GameScreen game;

    FadingSprite(GameScreen game) {
        this.game = game;
    }

    void reset() {
        this.active = false;
        this.state = 0;
        this.timer = 0.000000f;
        this.alpha = 1.000000f;
        this.roaming = false;
    }

    void update(float delta) {
        if (active) {
            switch (this.state) {
                case 0:
                    // The timer stays below 10, so markFrames is indexed 0 to 9; with delta 0.025
                    // it gains 0.75 per call and wraps on the 14th call.
                    this.timer += (30.000000f * delta);
                    this.alpha = 1.000000f;
                    if (this.timer >= 10.000000f) {
                        this.timer = 0.000000f;
                    }
                    break;
                case 1:
                    this.timer = 0.000000f;
                    // With delta 0.025 alpha loses 0.25 per call, so from alpha 1 the sprite
                    // deactivates on the fifth call.
                    this.alpha -= 10.000000f * delta;
                    if (this.alpha < 0.000000f) {
                        this.alpha = 0.000000f;
                        this.active = false;
                    }
                    break;
                case 2:
                    this.timer = 0.000000f;
                    // Fading in from 0 at the same rate reaches exactly 1 on the fourth call of
                    // 0.025, then switches to the looping state.
                    this.alpha += (10.000000f * delta);
                    if (this.alpha >= 1.000000f) {
                        this.alpha = 1.000000f;
                        setState(0);
                    }
                    break;
            }
        }
    }

    void setState(int newState) {
        this.state = newState;
        // Any other value only stores the state, and update then leaves the sprite unchanged.
        switch (state) {
            case 0:
                this.active = true;
                this.timer = 0.000000f;
                this.alpha = 1.000000f;
                break;
            case 1:
                this.timer = 0.000000f;
                this.alpha = 1.000000f;
                break;
            case 2:
                this.active = true;
                this.timer = 0.000000f;
                this.alpha = 0.000000f;
                break;
        }
    }

    void render() {
        if (this.active) {
            // The first alpha-dependent argument also carries table.scaleX, so both fall to zero
            // as the sprite fades.
            DigitRenderer.drawDigitScaled(FrameTables.markFrames[(int) this.timer], this.posX, this.posY, 2, 1.000000f, 1.000000f, 1.000000f, 1.000000f, this.game.table.scaleX * this.alpha, this.alpha, 1.000000f, false, false);
        }
    }

    void setIndex(int index) {
        this.index = index;
        int pocketIndex = TableLayout.toPocketIndex(this.index);
        // The index is mapped to a row of positions by toPocketIndex; only x is scaled by
        // table.scaleX, and y is offset by originY alone.
        this.posX = (positions[pocketIndex][0] * this.game.table.scaleX) + this.game.table.originX;
        this.posY = positions[pocketIndex][1] + this.game.table.originY;
    }
}
