package com.game.PoolMania.gameplay;

import com.rabbit.gbd.Engine;

import java.util.Random;

/** Shared digit font renderer — thin wrappers around the engine renderer that handle the Y-axis flip
 *  (screen is 480px tall) and provide multiple layout helpers. */
 public final class DigitRenderer {

    /**
     * Call nextRandom rather than this field so every caller draws from the same sequence.
     */
    public static boolean hintPending = true;
    public static boolean rateAnswered = false;

    public static final Random random = new Random();

    /**
     * Every buffered layout reuses this one array, so maxDigits must stay at or below 10 and calls
     * must not overlap.
     */
    public static final int[] digitBuffer = new int[10];

    /** Returns a random integer in [0, bound). */
    public static final int nextRandom(int bound) {
        // bound must be positive: Random.nextInt throws IllegalArgumentException for zero or
        // negative bounds.
        return random.nextInt(bound);
    }

    /** Draws digits left to right, most significant first, with full transform parameters.
     *  @param trimZeros 1 = leading zeros are not drawn */
    public static int drawDigitsStepped(int[] sprites, int value, float startX, float y,
                                        float scaleX, int maxDigits, int mode, int trimZeros,
                                        float spacing, float yScale, float rotation) {
        int count = 0, place = 1;
        // Fill the digit buffer, least significant digit first
        while (count < maxDigits && (trimZeros != 1 || count <= 0 || value >= place)) {
            // Picks the digit at place: 4271 with place 100 gives 4271 % 1000 = 271, then 271 /
            // 100 = 2.
            int digit = (value % (place * 10)) / place;
            digitBuffer[count] = digit;
            count++;
            place *= 10;
        }
        // Draw from the last buffered digit to the first (left to right on screen)
        float xPos = startX;
        for (int i = 0; i < count; i++) {
            int digit = digitBuffer[count - 1 - i];
            // scaleX is the advance between digits. spacing, yScale and rotation go to the scaleX,
            // scaleY and scaleZ slots, and the rotation angle is always 0.
            drawDigitScaled(sprites[digit], xPos, y, mode,
                    1.0f, 1.0f, 1.0f, spacing, yScale, rotation, 0.0f, false, false);
            xPos += scaleX;
        }
        // Returns how many digits were drawn, so callers can size what follows.
        return count;
    }

    /** Draws digits right to left from x, least significant first (decreasing X). */
    public static int drawDigitsLeftward(int[] frameTable, int value, float x, float y, int step, int maxDigits, int mode, int trimZeros) {
        int result = 0;
        int place = 1;
        for (int i = 0; i < maxDigits; i++) {
            // trimZeros == 1 drops leading zeros, but the first digit is always drawn. x is the
            // position of the rightmost, least significant digit.
            if (trimZeros == 1 && i > 0 && value < place) break;
            drawDigit(frameTable[(value % (place * 10)) / place], x, y, mode);
            place *= 10;
            x -= step;
            result++;
        }
        return result;
    }

    /** Scaled digit layout, right to left. */
    public static int drawDigitsLeftwardScaled(int[] frameTable, int value, float x, float y, int step, int maxDigits, int alpha, int trimZeros, float scaleX) {
        int count = 0, result = 0, place = 1;
        while (count < maxDigits) {
            if (trimZeros == 1 && count > 0 && value < place) break;
            int digit = (value % (place * 10)) / place;
            drawDigitScaled(frameTable[digit], x, y, alpha, 1.0f, 1.0f, 1.0f,
                    scaleX, 1.0f, 1.0f, 0.0f, false, false);
            count++;
            place *= 10;
            x -= step;
            result++;
        }
        return result;
    }

    /** Centered digit layout with 2D scale. */
    public static int drawDigitsCenteredScaled(int[] frameTable, int value, float x, float y, int step, int maxDigits, int alpha, int trimZeros, float scaleX, float scaleY) {
        int count = 0, place = 1;
        while (count < maxDigits) {
            // Digits are buffered first because centering needs the final count before anything is
            // drawn.
            if (trimZeros == 1 && count > 0 && value < place) break;
            int digit = (value % (place * 10)) / place;
            digitBuffer[count] = digit;
            count++;
            place *= 10;
        }
        float xPos = x;
        // Centres the digits on x. Three digits at step 20 start at x-20, putting the middle one
        // on x. Four start at x-30, giving x-30, x-10, x+10, x+30. With an odd step, step >> 1
        // rounds down.
        if (count > 1) xPos = x - ((count >> 1) * step - ((count & 1) == 0 ? (step >> 1) : 0));
        for (int j = 0; j < count; j++) {
            int digit = digitBuffer[count - 1 - j];
            // scaleY fills both the scaleY and scaleZ slots.
            drawDigitScaled(frameTable[digit], xPos, y, alpha, 1.0f, 1.0f, 1.0f, scaleX, scaleY, scaleY, 0.0f, false, false);
            xPos += step;
        }
        return count;
    }

    /** Right-to-left digit layout with 2D scale. */
    public static int drawDigitsLeftwardSpaced(int[] frameTable, int value, float x, float y, int step, int maxDigits, int alpha, int trimZeros, float scaleX, float scaleY, float rotation) {
        int count = 0, result = 0, place = 1;
        while (count < maxDigits) {
            if (trimZeros == 1 && count > 0 && value < place) break;
            int digit = (value % (place * 10)) / place;
            drawDigitScaled(frameTable[digit], x, y, alpha, 1.0f, 1.0f, 1.0f,
                    scaleX, scaleY, rotation, 0.0f, false, false);
            count++;
            place *= 10;
            x -= step;
            result++;
        }
        return result;
    }

    /** Draws digits left to right from x, most significant first (increasing X). */
    public static int drawDigitsRightward(int[] frameTable, int value, float x, float y, int step, int maxDigits, int mode, int trimZeros) {
        int count = 0, place = 1;
        for (int i = 0; i < maxDigits; i++) {
            if (trimZeros == 1 && i > 0 && value < place) break;
            int digit = (value % (place * 10)) / place;
            // Buffered so the most significant digit can be drawn first at the starting x.
            digitBuffer[i] = digit;
            place *= 10;
            count++;
        }
        for (int i = 0; i < count; i++) {
            int digit = digitBuffer[count - 1 - i];
            drawDigit(frameTable[digit], x, y, mode);
            x += step;
        }
        return count;
    }

    /** Left-to-right digit layout with horizontal scale. */
    public static int drawDigitsRightwardScaled(int[] frameTable, int value, float x, float y, int step, int maxDigits, int alpha, int trimZeros, float scaleX) {
        int result = 0, i = 0, place = 1;
        for (; i < maxDigits; i++) {
            if (trimZeros == 1 && i > 0 && value < place) break;
            int digit = (value % (place * 10)) / place;
            digitBuffer[i] = digit;
            place *= 10;
            result++;
        }
        for (int idx = 0; idx < result; idx++) {
            int digit = digitBuffer[result - 1 - idx];
            drawDigitScaled(frameTable[digit], x, y, alpha, 1.0f, 1.0f, 1.0f,
                    scaleX, 1.0f, 1.0f, 0.0f, false, false);
            x += step;
        }
        return result;
    }

    /** Centered digit layout: draws digits centered on x position. Returns the left offset applied. */
    public static int drawDigitsCentered(int[] frameTable, int value, float x, float y, int step, int maxDigits, int mode, int trimZeros) {
        int count = 0, place = 1;
        for (int i = 0; i < maxDigits; i++) {
            if (trimZeros == 1 && i > 0 && value < place) break;
            int digit = (value % (place * 10)) / place;
            digitBuffer[i] = digit;
            place *= 10;
            count++;
        }
        int width = 0;
        float xPos = x;
        if (count > 1) {
            // Same centring offset as drawDigitsCenteredScaled. One digit gives width 0 and is
            // drawn on x.
            width = (count >> 1) * step - ((count & 1) == 0 ? (step >> 1) : 0);
            xPos = x - width;
        }

        for (int j = 0; j < count; j++) {
            int digit = digitBuffer[count - 1 - j];
            drawDigit(frameTable[digit], xPos, y, mode);
            xPos += step;
        }
        // Returns the left offset, not the digit count as the other layouts do.
        return width;
    }

    /** Draw a single digit glyph at (x, y) in virtual coordinates. */
    public static final void drawDigit(int digit, float x, float y, int mode) {
        // Converts to the renderer's axis by flipping against the 480px screen height: y 0 becomes
        // 480. The renderer takes y before x.
        float flippedY = 480.0f - y;
        Engine.graphics.drawSprite(digit, flippedY, x, mode);
    }

    /** Draw a single digit glyph with full transform parameters. */
    public static final void drawDigitScaled(int digit, float x, float y, int alpha,
                                               float colorR, float colorG, float colorB,
                                               float scaleX, float scaleY, float scaleZ,
                                               float rotAngle, boolean flipX, boolean flipY) {
        float flippedY = 480.0f - y;
        // Besides y before x, the renderer takes scaleZ before scaleY and flipY before flipX.
        Engine.graphics.drawSpriteTransformed(digit, flippedY, x, alpha,
                colorR, colorG, colorB, scaleX, scaleZ, scaleY, rotAngle, flipY, flipX);
    }

    /** Draw a sprite region with full transform parameters. */
    public static final void drawDigitExtended(int digit, float x, float y, int mode,
                                                int srcX, int srcY, int srcW, int srcH,
                                                float anchorX, float anchorY,
                                                float destW, float destH,
                                                float scaleX, float scaleY, float rotAngle,
                                                boolean flipX, boolean flipY) {
        // The renderer takes y before x, and the last scale and flip pairs in swapped order
        float flippedY = 480.0f - y;
        Engine.graphics.drawSpriteRegion(digit, flippedY, x, mode,
                srcX, srcY, srcW, srcH,
                anchorX, anchorY, destW, destH,
                scaleY, scaleX, rotAngle,
                flipY, flipX);
    }
}
