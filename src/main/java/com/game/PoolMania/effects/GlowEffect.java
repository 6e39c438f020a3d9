/*
 * Pops sprite 78 in at (400, 200). start zeroes scale, update grows it by 5 per second to 1 (0.2
 * s) and then holds for up to one second before deactivating, and draw passes scale twice to
 * drawDigitScaled.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class GlowEffect {

    public boolean active = false;
    int phase = 0;
    float scale = 0f;
    float timer = 0f;

    GlowEffect() {}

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
                // Clamping stops overshoot: scale 0.9 with delta 0.05 would reach 1.15 but is set
                // to 1.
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

        DigitRenderer.drawDigitScaled(78,
            400f, 200f,
            5,
            1f, 1f, 1f,
            1f, scale, scale,
            1f,
            false, false);
    }

}
