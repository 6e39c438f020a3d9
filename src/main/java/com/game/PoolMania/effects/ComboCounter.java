package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;

/**
 * Floats a count up from a pocket point at 150 per second and hides after just over 1 s.
 */
public final class ComboCounter {

    public static final int[]   digitSprites = { 95, 96, 97, 98, 99, 100, 101, 102, 103, 104 };
    /**
     * Same six points as PocketMarker.points, so a shared index places both at the same spot.
     */
    public static final int[][] points = {
        {118, 86}, {681, 86}, {400, 86},
        {400, 393}, {118, 393}, {681, 393}
    };

    final GameScreen game;
    public boolean active;

    float x, y;
    int   combo;  // drawn with sprites 91/93 when above 1
    int   score;  // drawn beside sprite 94
    float timer;

    public ComboCounter(GameScreen game) {
        this.game  = game;
        this.active = false;
    }

    void draw() {
        if (!active) {
            return;
        }

        // Only shown when combo is above 1: sprite 91, sprite 93, then the number
        if (combo > 1) {
            DigitRenderer.drawDigit(91, x - 20f, y, 3);
            DigitRenderer.drawDigit(93, x + 31f, y, 3);
            DigitRenderer.drawDigitsRightward(digitSprites, combo, x + 50f, y, 18, 3, 3, 1);
		}
        // Always drawn, 21 px above
        DigitRenderer.drawDigit(94, x - 30f, y - 21f, 3);
        DigitRenderer.drawDigitsRightward(digitSprites, score, x - 15f, y - 21f, 18, 5, 3, 1);
    }

    void update(float delta) {
        if (!active) {
            return;
        }
        y     -= delta * 150f;
        timer += delta;
        if (timer > 1f) {
            active = false;
        }
    }

    public void start(int pointIndex, int score, int combo) {
        active      = true;
        // pointIndex must be 0 to 5; only x follows the table scale, about its centre at 401.
        x           = 401f + (points[pointIndex][0] - 401f) * game.table.scaleX;
        y           = points[pointIndex][1];
        this.score  = score;
        this.combo = combo;
        timer       = 0f;
    }
}
