/*
 * Runs a three-phase overlay. start places sprite 110 at (980, 200); update slides it left onto x
 * 400, holds it for one second, then lowers alpha to zero and deactivates. draw keeps sprites 141
 * and 142 fixed at (400, 200) beneath it in every phase. update and draw are package-private, so
 * they are driven from within this package, while start and stop are public.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class DropEffect {

    public boolean active = false;
    int phase = 0;
    float x;
    float y;
    float alpha = 1f;
    float timer = 0f;

    DropEffect() {}

    public void start() {
        active = true;
        phase  = 0;
        alpha  = 1f;
        timer  = 0f;
        x  = 980f;
        y  = 200f; 
    }

    void update(float delta) {
        if (!active) return;
        switch (phase) {

            case 0: // slide in
                // Slides 580 units at 2000 per second, about 0.29 s, then snaps to exactly 400.
                x += delta * -2000f;
                if (x <= 400f) { x = 400f; phase = 1; timer = 0f; }
                break;

            case 1: // hold (1s)
                timer += delta;
                // Resetting alpha to 1 makes the dissolve start fully opaque; it then lasts 1/8 s,
                // about 8 frames at 60 fps.
                if (timer >= 1f) { timer = 0f; phase = 2; alpha = 1f; }
                break;

            case 2: // dissolve
                alpha += delta * -8f;
                if (alpha <= 0f) { alpha = 0f; active = false; }
                break;
        }
    }

    public void stop() {
        active = false;
    }

    void draw() {
        if (!active) return;

        // Phases 0 and 1 draw the same way; only phase 2 draws sprite 110 through drawDigitScaled
        // so that alpha can be passed in.
        switch (phase) {
            case 0: 
                DigitRenderer.drawDigit(141, 400f, 200f, 5);
                DigitRenderer.drawDigit(142, 400f, 200f, 5);
                DigitRenderer.drawDigit(110, x, y, 5);
                break;
                
            case 1: 
                DigitRenderer.drawDigit(141, 400f, 200f, 5);
                DigitRenderer.drawDigit(142, 400f, 200f, 5);
                DigitRenderer.drawDigit(110, x, y, 5);
                break;
            
                                
            case 2: 
                DigitRenderer.drawDigit(141, 400f, 200f, 5);
                DigitRenderer.drawDigit(142, 400f, 200f, 5);
                DigitRenderer.drawDigitScaled(110,
                		x, y, 
                        5,
                        1f, 1f, 1f,
                        1f, 1f, alpha,
                        1f,
                        false, false);
                break;
        }
    }

}
