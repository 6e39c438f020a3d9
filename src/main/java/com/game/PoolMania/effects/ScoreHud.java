/*
 * Draws the score panels from public counters that other code writes. draw switches on the mode
 * twice. Mode 1 shows a lives header and the panel with shotsLeft and pocketed, and mode 2 shows a
 * score-and-lives header and the panel with combo. Mode 0 shows neither, but every mode shows the
 * bonus block between the two switches. Each ten-entry table is the sprite set passed with a
 * counter to the digit-drawing calls.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;

public class ScoreHud {

    static final int[] headerDigits = {37, 38, 39, 40, 41, 42, 43, 44, 45, 46};
    static final int[] bonusDigits  = {50, 51, 52, 53, 54, 55, 56, 57, 58, 59};
    static final int[] panelDigits  = {62, 63, 64, 65, 66, 67, 68, 69, 70, 71};

    /**
     * All are 0 after reset.
     */
    public int lives, score, bonus, shotsLeft, pocketed, combo;
    final GameScreen engine;

    ScoreHud(GameScreen engine) {
        this.engine = engine;
        reset();
    }

    void reset() {
        lives = 0;
        score = 0;
        bonus = 0;
        shotsLeft = 0;
        pocketed = 0;
        combo = 0;
    }

    void draw() {

        switch (engine.modeSwitcher.currentMode) {
        case 0:
            break;
        case 1:
            DigitRenderer.drawDigit(35, 733.0f, 4.0f, 3);
            DigitRenderer.drawDigit(77, 760.0f, 17.0f, 3);
            // Mode 1 draws lives centred under sprite 77.
            DigitRenderer.drawDigitsCentered(headerDigits, lives, 760.0f, 33.0f, 14, 3, 3, 1);
            break;
        case 2:
            DigitRenderer.drawDigit(35, 733.0f, 4.0f, 3);
            DigitRenderer.drawDigit(36, 760.0f, 17.0f, 3);
            // Mode 2 draws score left of sprite 47 at x 757 and lives to its right, from x 778.
            DigitRenderer.drawDigitsLeftward(headerDigits, score, 744.0f, 33.0f, 14, 2, 3, 1);
            DigitRenderer.drawDigit(47, 757.0f, 33.0f, 3);
            DigitRenderer.drawDigitsLeftward(headerDigits, lives, 778.0f, 33.0f, 10, 2, 3, 0);
            break;
        }

        DigitRenderer.drawDigit(48, 727.0f, 55.0f, 3);
        DigitRenderer.drawDigit(49, 762.0f, 70.0f, 3);
        // The bonus counter is drawn in every mode, up to 6 digits toward the left from x 786.
        DigitRenderer.drawDigitsLeftward(bonusDigits, bonus, 786.0f, 87.0f, 10, 6, 3, 0);

        switch (engine.modeSwitcher.currentMode) {
        case 0:
            break;
        case 1:
            drawTimePanel();
            break;
        case 2:
            drawShotsPanel();
            break;
        }
    }

    void drawTimePanel() {
        DigitRenderer.drawDigit(60, 90.0f, 415.0f, 3);
        DigitRenderer.drawDigit(61, 140.0f, 430.0f, 3);
        // shotsLeft and pocketed sit on either side of sprite 109 at x 140, each drawn toward the
        // left from its own x.
        DigitRenderer.drawDigitsLeftward(panelDigits, shotsLeft, 125.0f, 451.0f, 16, 2, 3, 0);
        DigitRenderer.drawDigit(109, 140.0f, 451.0f, 3);
        DigitRenderer.drawDigitsLeftward(panelDigits, pocketed, 170.0f, 451.0f, 16, 2, 3, 0);
    }

    void drawShotsPanel() {
        DigitRenderer.drawDigit(105, 90.0f, 415.0f, 3);
        DigitRenderer.drawDigitScaled(
            118, 140.0f, 430.0f, 3,
            1.0f, 1.0f, 1.0f, 1.0f,
            0.65f, 0.65f,
            0.0f, false, false);
        DigitRenderer.drawDigit(108, 116.0f, 451.0f, 3);
        DigitRenderer.drawDigit(107, 140.0f, 451.0f, 3);
        // combo is drawn toward the right from x 164, beside the two fixed sprites at x 116 and
        // 140.
        DigitRenderer.drawDigitsRightward(panelDigits, combo, 164.0f, 451.0f, 16, 3, 3, 1);
    }
}
