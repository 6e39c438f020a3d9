/*
 * Slides a banner made of sprite 405 and two numbers in from the left, holds it, then dissolves
 * it. start puts x at -180 and stores the two values. update moves x right at 1200 per second
 * until it snaps to 400 (about 0.48 s), holds it for 1.5 s, then lowers alpha by 8 per second and
 * deactivates. draw places every part from x: sprite 405 follows x, while the numbers and sprite
 * 416 use 800 minus x, so they come in mirrored from the right.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class ScoreBanner {

    public boolean active = false;

    int   phase = 0;
    float x, y;
    float alpha = 1f;
    float timer = 0f;

    int leftValue  = 0;
    int rightValue = 0;

    // digit sprites 0-9
    static final int[] digitSprites = { 406, 407, 408, 409, 410, 411, 412, 413, 414, 415 };

    ScoreBanner() {}

    public void stop() { active = false; }

    void update(float delta) {
        if (!active) return;
        switch (phase) {

            case 0: // slide in
                x += delta * 1200f;
                if (x >= 400f) { x = 400f; phase = 1; timer = 0f; }
                break;

            case 1: // hold
                timer += delta;
                if (timer >= 1.5f) { timer = 0f; phase = 2; alpha = 1f; }
                break;

            case 2: // dissolve
                alpha += delta * -8f;
                if (alpha <= 0f) { alpha = 0f; active = false; }
                break;
        }
    }

    public void start(int leftValue, int rightValue) {
        active = true;
        phase  = 0;
        alpha  = 1f;
        timer  = 0f;
        x  = -180f;
        y  = 208f;
        this.leftValue  = leftValue;
        this.rightValue = rightValue;
    }

    void draw() {
        if (!active) return;

        // All three phases fall through to one drawing; only x and alpha differ between them.
        switch (phase) {

            case 0: // slide in
            case 1: // hold
            case 2: // dissolve 

                DigitRenderer.drawDigitScaled(
                        405,
                        x - 113f, y,
                        5,
                        1f, 1f, 1f, 1f,
                        1f, alpha,
                        1f,
                        false, false);

                // left number 
                DigitRenderer.drawDigitsLeftwardSpaced(
                        digitSprites, leftValue,
                        400 + (400 - x) + 42, y,
                        40,
                        1,
                        5,
                        0,
                        1f, 1f, alpha);

                // At x 400 this sits at 492, between the left number anchored at 442 and the right
                // number at 575. At the start value x -180 it sits at 1072.
                DigitRenderer.drawDigitScaled(
                        416,
                        400 + (400 - x) + 92, y,
                        5,
                        1f, 1f, 1f, 1f,
                        1f, alpha,
                        1f,
                        false, false);

                // right number 
                DigitRenderer.drawDigitsLeftwardSpaced(
                        digitSprites, rightValue,
                        400 + (400 - x) + 175, y,
                        40,
                        2,
                        5,
                        0,
                        1f, 1f, alpha);

                break;
        }
    }
}
