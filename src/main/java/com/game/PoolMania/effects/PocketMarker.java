/*
 * Shows one of two marker sprites above one of six table points, chosen by index. show and
 * showDelayed both go through start, with variant 1 and 0 respectively. update keeps state 0, in
 * which nothing is drawn, until timer reaches 0.3. In state 1, draw shows sprite 111 or 112 by
 * variant while the marker rises 100 units per second for one second.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;

public class PocketMarker {

    static final int[]   spriteIds = { 112, 111 };
    public static final int[][] points = {
        {118, 86}, {681, 86}, {400, 86},
        {400, 393}, {118, 393}, {681, 393}
    };

    final GameScreen game;
    public boolean active;

    float x, y;
    int   state;
    int   variant;
    float timer;

    public PocketMarker(GameScreen game) {
        this.game  = game;
        this.active = false;
    }

    void draw() {
        if (!active) {
            return;
        }
        switch (state) {
            case 1:
                if (variant == 0) {
                    DigitRenderer.drawDigit(spriteIds[0], x, y, 3);
                } else {
                    DigitRenderer.drawDigit(spriteIds[1], x, y, 3);
                }
                break;
        }
    }

    void update(float delta) {
        if (!active) {
            return;
        }
        switch (state) {
            case 0:
                timer += delta;
                if (timer >= 0.3f) { state = 1; timer = 0f; }
                break;
            case 1:
                y -= delta * 100f;
                timer += delta;
                if (timer >= 1.0f) { active = false; }
                break;
        }
    }

    public void show(int pocketIndex) { start(pocketIndex, 1); }

    public void showDelayed(int pocketIndex, float delay) {
        start(pocketIndex, 0);
        // This overwrites the zero that start set, so the state-0 wait becomes 0.3 minus delay:
        // delay 0.1 waits 0.2 s, and a delay of 0.3 or more switches state on the next update.
        timer = delay;
    }

    void start(int pocketIndex, int type) {
        active   = true;
        // pocketIndex must be 0 to 5; only x follows the table scale, about its centre at 401.
        x        = 401f + (points[pocketIndex][0] - 401f) * game.table.scaleX;
        y        = points[pocketIndex][1];
        variant  = type;
        state    = 0;
        timer    = 0f;
    }
}
