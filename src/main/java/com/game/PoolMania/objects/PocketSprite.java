/*
 * Plays a pocket's numbered open and close animation and keeps the parent TableLayout's enabled
 * flag opposite to whether the sprite is shown. attach must run first, since reset, setState,
 * update and render all read parent.type to pick the pocket's row in the frame tables. State 0 is
 * closed at frame 0; 1 plays forward to the last frame and then holds in 3; 2 plays backward to
 * frame 0 and then returns to 0.
 */
package com.game.PoolMania.objects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.TableLayout;

public class PocketSprite {
    // Sprite offsets per pocket, in table coordinates
    static final float[][] positions = {
        {-40.000000f, -39.000000f},
        {603.000000f, -39.000000f},
        {254.000000f, -14.000000f},
        {254.000000f, 335.000000f},
        {-40.000000f, 360.000000f},
        {602.000000f, 361.000000f}
    };
    /**
     * The TableLayout whose type selects this sprite's frames and position, and whose enabled flag
     * setActive and setState change.
     */
    TableLayout parent;
    boolean active;
    int state;
    float timer;
    float posX;
    float posY;
    boolean roaming;
    final GameScreen game;

    PocketSprite(GameScreen game) {
        this.game = game;
    }

    /**
     * Must not run before attach, since setState reads parent.type.
     */
    public void reset() {
        setState(0);
        roaming = false;
    }

    void update(float delta) {
        // Nothing advances while active is false, so states 1 and 2 run only when the sprite is
        // already active.
        if (active) {
            int pocketIndex = TableLayout.toPocketIndex(this.parent.type);
            switch (this.state) {
                case 0:
                    this.timer = 0.000000f;
                    break;
                case 1:
                    // With delta 0.025 the timer gains 1.25 per call; if the pocket had 8 frames,
                    // it would reach 8.75 on the seventh call and be held at 7.
                    this.timer += (50.000000f * delta);
                    // Clamped to numberFrameCounts-1, so (int)timer stays below numberFrameCounts for render.
                    if (this.timer >= FrameTables.numberFrameCounts[pocketIndex]) {
                        this.timer = (FrameTables.numberFrameCounts[pocketIndex] - 1);
                        setState(3);
                    }
                    break;
                case 2:
                    this.timer -= (50.000000f * delta);
                    if (this.timer <= 0.000000f) {
                        this.timer = 0.000000f;
                        setState(0);
                    }
                    break;
                case 3:
                    // Held at the last frame on every update so render keeps showing the open
                    // image.
                    this.timer = (FrameTables.numberFrameCounts[pocketIndex] - 1);
                    break;
            }
        }
    }

    public void setState(int newState) {
        this.state = newState;
        int pocketIndex = TableLayout.toPocketIndex(this.parent.type);
        switch (this.state) {
            case 0:
                setActive(false);
                this.timer = 0.000000f;
                break;
            case 1:
                // Opening disables the parent while the animation plays; closing in state 2
                // enables it again.
                this.parent.setEnabled(false);
                this.timer = 0.000000f;
                break;
            case 2:
                this.parent.setEnabled(true);
                this.timer = (FrameTables.numberFrameCounts[pocketIndex] - 1);
                break;
            case 3:
                // setActive resets timer to 0, so the last-frame timer has to be set after it.
                setActive(true);
                this.timer = (FrameTables.numberFrameCounts[pocketIndex] - 1);
                break;
        }
    }

    void attach(TableLayout parent) {
        this.parent = parent;
        reset();
    }

    /**
     * The parent is enabled exactly when the sprite is inactive, and the state is forced to 3 or 0
     * to match. setState(3) then moves timer to the last frame, but a direct call leaves frame 0
     * until the next update in state 3.
     */
    public void setActive(boolean newActive) {
        this.active = newActive;
        this.parent.setEnabled(!this.active);
        if (newActive) {
            this.state = 3;
        } else {
            this.state = 0;
        }
        this.timer = 0.000000f;
    }

    void updatePosition() {
        int pocketIndex = TableLayout.toPocketIndex(this.parent.type);
        // Same mapping as render uses; x is scaled by table.scaleX, y only shifted by originY.
        this.posX = (positions[pocketIndex][0] * this.game.table.scaleX) + this.game.table.originX;
        this.posY = positions[pocketIndex][1] + this.game.table.originY;
    }

    void render() {
        int pocketIndex = TableLayout.toPocketIndex(this.parent.type);
        // While inactive the first frame is drawn whatever the state, so only an active sprite
        // shows the timer's frame.
        if (!this.active) {
            DigitRenderer.drawDigitScaled(FrameTables.numberFrames[pocketIndex][0], this.posX, this.posY, 2, 1.000000f, 1.000000f, 1.000000f, 1.000000f, this.game.table.scaleX, 1.000000f, 1.000000f, false, false);
        } else {
            DigitRenderer.drawDigitScaled(FrameTables.numberFrames[pocketIndex][(int) this.timer], this.posX, this.posY, 2, 1.000000f, 1.000000f, 1.000000f, 1.000000f, this.game.table.scaleX, 1.000000f, 1.000000f, false, false);
        }
    }
}
