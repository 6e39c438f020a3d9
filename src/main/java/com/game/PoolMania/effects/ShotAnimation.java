/*
 * Plays a four-state display chosen by begin(type, value). Types 0 and 1 start at (245, 326) with
 * scale 1.2, wait 0.8 s, then shrink as x falls until x reaches 165. Types 2 and 3 start at (165,
 * 426) with scale 0.65, grow back to the first pose, wait 0.8 s and stop. draw picks a sprite pair
 * per state, and states 1 and 2 also draw index through spriteIdsA or spriteIdsB.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;

public class ShotAnimation {

    static final int[] spriteIdsA = { 119, 120, 121, 122, 123, 124, 125, 126, 127, 128 };
    static final int[] spriteIdsB = { 130, 131, 132, 133, 134, 135, 136, 137, 138, 139 };

    final GameScreen game;
    boolean active;

    /**
     * state selects the sprites and the update routine, phase selects the step within it, and
     * index is the value passed to drawDigitsStepped.
     */
    int   state, phase, index;
    float x, y, scale;
    float time;

    ShotAnimation(GameScreen game) {
        this.game   = game;
        this.active = false;
    }

    void draw() {
        if (!active) {
            return;
        }
        switch (state) {
            case 0:
                DigitRenderer.drawDigitScaled(114, x, y, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                // Offsets grow with scale, so the second sprite is 55 units right of the first at
                // scale 1 and 66 units right at scale 1.2.
                DigitRenderer.drawDigitScaled(116, x + 55f * scale, y - 2f * scale, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                break;
            case 1:
                DigitRenderer.drawDigitScaled(118, x, y, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                DigitRenderer.drawDigitScaled(129, x + 55f * scale, y + 1f * scale, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                DigitRenderer.drawDigitsStepped(spriteIdsA, index, x + 75f * scale, y, 16f * scale, 2, 3, 1, 1f, scale, scale);
                break;
            case 2:
                DigitRenderer.drawDigitScaled(117, x, y, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                DigitRenderer.drawDigitScaled(140, x + 55f * scale, y + 1f * scale, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                DigitRenderer.drawDigitsStepped(spriteIdsB, index, x + 75f * scale, y, 16f * scale, 2, 3, 1, 1f, scale, scale);
                break;
            case 3:
                DigitRenderer.drawDigitScaled(113, x, y, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                DigitRenderer.drawDigitScaled(115, x + 55f * scale, y - 2f * scale, 3, 1f, 1f, 1f, 1f, scale, scale, 0f, false, false);
                break;
        }
    }

    void update(float delta) {
        if (!active) {
            return;
        }
        switch (state) {
            case 0:
                updateRise(delta);
                break;
            case 1:
                updateRise(delta);
                break;
            case 2:
                updateFall(delta);
                break;
            case 3:
                updateSettle(delta);
                break;
        }
    }

    /**
     * type becomes the new state. A type outside 0 to 3 changes nothing, so any running animation
     * continues.
     */
    void begin(int type, int value) {
        switch (type) {
            case 0: startRise(type, value);   break;
            case 1: startRise(type, value);   break;
            case 2: startFall(type, value);   break;
            case 3: startSettle(type, value); break;
        }
    }

    // ---- states 0/1: hold, then shrink and move away ----------------------

    void updateRise(float delta) {
        switch (phase) {
            case 0:
                time += delta;
                if (time > 0.8f) { phase = 1; }
                break;
            case 1:
                x     -= delta * 400f;
                y     += delta * 500f;
                // x moves 80 units at 400 per second, which takes 0.2 s. In that time scale drops
                // by 0.55, from 1.2 to 0.65, and y gains 100, from 326 to 426; these are the
                // starting values of states 2 and 3.
                scale -= delta * 2.7500002f;
                if (x <= 165f) { active = false; }
                break;
        }
    }

    void startRise(int type, int value) {
        active = true;
        phase  = 0;
        time   = 0f;
        state  = type;
        index  = value;
        x      = 245f;
        y      = 326f;
        scale  = 1.2f;
    }

    // ---- state 2: grow in from below, then hold ---------------------------

    void updateFall(float delta) {
        switch (phase) {
            case 0:
                time += delta;
                // In states 2 and 3, phase 0 is the final hold and is reached only after phase 1,
                // the reverse of the order used in states 0 and 1.
                if (time > 0.8f) { active = false; }
                break;
            case 1:
                x     += delta * 400f;
                y     -= delta * 500f;
                scale += delta * 2.7500002f;
                // Snapping all three values to the rest pose removes the overshoot of the last
                // frame before the hold begins.
                if (x >= 245f) { x = 245f; y = 326f; scale = 1.2f; phase = 0; time = 0f; }
                break;
        }
    }

    void startFall(int type, int value) {
        active = true;
        phase  = 1;
        time   = 0f;
        state  = type;
        index  = value;
        x      = 165f;
        y      = 426f;
        scale  = 0.65f;
    }

    // ---- state 3: same motion as state 2 ----------------------------------

    void updateSettle(float delta) {
        switch (phase) {
            case 0:
                time += delta;
                if (time > 0.8f) { active = false; }
                break;
            case 1:
                x     += delta * 400f;
                y     -= delta * 500f;
                scale += delta * 2.7500002f;
                if (x >= 245f) { x = 245f; y = 326f; scale = 1.2f; phase = 0; time = 0f; }
                break;
        }
    }

    void startSettle(int type, int value) {
        active = true;
        phase  = 1;
        time   = 0f;
        state  = type;
        index  = value;
        x      = 165f;
        y      = 426f;
        scale  = 0.65f;
    }
}
