/*
 * Grows sprite 143 at (400, 200) from scale 0 to 1 at 5 per second and then keeps it up for one
 * second unless stop ends it first. The effect works like a pop-in pulse driven by start, update
 * and draw.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public class PulseEffect2 {

    public boolean active = false;
    int phase = 0;
    float scale = 0f;
    float timer = 0f;

    PulseEffect2() {}

    public void start() {
        active = true;
        phase  = 0;
        scale  = 0f;
        timer  = 0f;
    }

    void update(float delta) {
        if (!active) return;
        switch (phase) {

            case 0: // pop in
                scale += delta * 5f;
                // The clamp keeps the size exact: scale 0.95 with delta 0.02 would give 1.05 but
                // becomes 1.
                if (scale >= 1f) { scale = 1f; phase = 1; timer = 0f; }
                break;

            case 1: // hold (up to 1s — stop() cuts this short)
                timer += delta;
                if (timer >= 1f) { timer = 0f; active = false; }
                break;
        }
    }

    public void stop() {
        active = false;
    }

    void draw() {
        if (!active) return;

        DigitRenderer.drawDigitScaled(143,
            400f, 200f,
            5,
            1f, 1f, 1f,
            1f, scale, scale,
            1f,
            false, false);
    }

}
