/*
 * Animates one sprite that appears at a table pocket, loops its frame animation, hops between free
 * pockets and fades away. updateSpawn decides when it appears, moves or hides; update runs the
 * fade or animation of the current state, and setState prepares each state. findFreeSlot reads the
 * ball manager's targets and pockets arrays so the sprite only lands on a pocket neither of them
 * is using. count, lastIndex and spawnChance survive reset and control how often an inactive
 * spawner appears.
 */
package com.game.PoolMania.objects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.TableLayout;

public class BallSpawner {
    // Sprite offsets per pocket, in table coordinates
    static final float[][] positions = {
        {-5.000000f, 0.000000f},
        {568.000000f, 0.000000f},
        {283.000000f, -12.000000f},
        {283.000000f, 338.000000f},
        {-5.000000f, 325.000000f},
        {568.000000f, 325.000000f}
    };
    boolean active;
    /**
     * Remaining updateSpawn calls before the sprite hides; set when it appears.
     */
    int delay;
    float posX;
    float posY;
    /**
     * 0 loops the animation, 1 fades out and deactivates, 2 fades in then goes to 0, 3 fades out
     * then moves to target.
     */
    int state;
    int slot;
    /**
     * Pocket index 0 to 5 to move to in state 3, or -1 for none; setSlot clears it.
     */
    int target;
    float frame;
    float alpha;
    boolean spawned;
    final GameScreen game;
    int count;
    int lastIndex;
    /**
     * Divisor passed to nextRandom while inactive; the sprite appears only when that call returns
     * 0.
     */
    int spawnChance;

    BallSpawner(GameScreen game) {
        this.game = game;
        this.count = 0;
        this.lastIndex = -1;
        this.spawnChance = 16;
    }

    void reset() {
        this.active = false;
        this.state = 0;
        this.frame = 0.000000f;
        this.alpha = 1.000000f;
        this.spawned = false;
        this.target = -1;
    }

    /**
     * Fades run at 10 alpha per second: with delta 0.025 alpha drops 0.25 per call, reaching 0 on
     * the fourth call and going below 0 on the fifth, which ends the fade.
     */
    void update(float delta) {
        if (this.active) {
            switch (this.state) {
                case 0:
                    // With delta 0.025 the frame gains 1 per call and wraps to 0 on the 15th call,
                    // so indices 0 to 14 are drawn.
                    this.frame += 40.000000f * delta;
                    this.alpha = 1.000000f;
                    if (this.frame >= 15.000000f) {
                        this.frame = 0.000000f;
                        break;
                    }
                    break;
                case 1:
                    this.frame = 0.000000f;
                    this.alpha -= 10.000000f * delta;
                    if (this.alpha < 0.000000f) {
                        this.alpha = 0.000000f;
                        this.active = false;
                        break;
                    }
                    break;
                case 2:
                    this.frame = 0.000000f;
                    this.alpha += 10.000000f * delta;
                    if (this.alpha >= 1.000000f) {
                        this.alpha = 1.000000f;
                        setState(0);
                        break;
                    }
                    break;
                case 3:
                    // Fade out, then reappear at the chosen target if there is one
                    this.frame = 0.000000f;
                    this.alpha -= 10.000000f * delta;
                    if (this.alpha < 0.000000f) {
                        // A target outside 0 to 5 ends the same way as state 1.
                        if (this.target < 0 || this.target >= 6) {
                            this.alpha = 0.000000f;
                            this.active = false;
                        } else {
                            // target holds a pocket index, so it is turned back into a slot id
                            // first; setSlot then resets target to -1.
                            setSlot(TableLayout.toPocketId(this.target));
                            setState(2);
                            this.spawned = true;
                        }
                        break;
                    }
                    break;
            }
        }
    }

    void setState(int newState) {
        this.state = newState;
        switch (this.state) {
            case 0:
                this.active = true;
                this.frame = 0.000000f;
                this.alpha = 1.000000f;
                return;
            case 1:
                this.frame = 0.000000f;
                this.alpha = 1.000000f;
                return;
            case 2:
                this.active = true;
                this.frame = 0.000000f;
                this.alpha = 0.000000f;
                return;
            // State 3 keeps the current alpha, so its fade-out starts from wherever the sprite is.
            default:
                return;
        }
    }

    void render() {
        if (this.active) {
            // Both table.scaleX times alpha and alpha itself are passed, so the two fall together
            // during a fade.
            DigitRenderer.drawDigitScaled(FrameTables.tableFrames[(int) this.frame], this.posX, this.posY, 2, 1.000000f, 1.000000f, 1.000000f, 1.000000f, this.game.table.scaleX * this.alpha, this.alpha, 1.000000f, false, false);
            DigitRenderer.drawDigitScaled(171, this.posX, this.posY, 2, 1.000000f, 1.000000f, 1.000000f, 1.000000f, this.game.table.scaleX * this.alpha, this.alpha, 1.000000f, false, false);
        }
    }

    void setSlot(int slot) {
        this.slot = slot;
        this.target = -1;
        int pocketIndex = TableLayout.toPocketIndex(this.slot);
        // Only x is scaled by table.scaleX; y is offset by originY alone.
        this.posX = (positions[pocketIndex][0] * this.game.table.scaleX) + this.game.table.originX;
        this.posY = positions[pocketIndex][1] + this.game.table.originY;
    }

    void hide() {
        setState(1);
    }

    void addCount(int amount) {
        this.count += amount;
    }

    /**
     * Once count reaches 15 it is clamped there and the divisor falls from 16 to 6; below 15 the
     * divisor stays 16.
     */
    void updateSpawnChance() {
        this.spawnChance = 16;
        if (this.count >= 15) {
            this.count = 15;
            this.spawnChance = 6;
        }
    }

    /**
     * count restarts from 0 only when the index differs from the last one given, so repeats of one
     * index keep adding up.
     */
    public void setIndex(int index) {
        if (index != this.lastIndex) {
            this.count = 0;
        }
        this.lastIndex = index;
    }

    /**
     * While active and not fading out, each call counts delay down and hides the sprite at 0;
     * otherwise it hops to another free pocket through state 3 if one exists. While inactive, it
     * appears only when nextRandom(spawnChance) returns 0 and a free pocket exists.
     */
    void updateSpawn() {
        if (this.active) {
            if (this.state != 1) {
                this.delay--;
                if (this.delay <= 0) {
                    setState(1);
                    return;
                }
                int freeSlot = findFreeSlot(DigitRenderer.nextRandom(6));
                if (freeSlot >= 0) {
                    setState(3);
                    this.spawned = true;
                    this.target = freeSlot;
                    return;
                }
                return;
            }
            return;
        }
        if (DigitRenderer.nextRandom(this.spawnChance) == 0) {
            int freeSlot = findFreeSlot(DigitRenderer.nextRandom(6));
            if (freeSlot >= 0) {
                this.delay = 2;
                setSlot(TableLayout.toPocketId(freeSlot));
                setState(2);
                this.spawned = true;
                // Sets how many further calls the sprite stays before hiding.
                this.delay = DigitRenderer.nextRandom(3) + 2;
            }
        }
    }

    // Searches the pockets after start for one that is not busy and not the current one; -1 if none
    private int findFreeSlot(int start) {
        int tries = 0;
        // start is brought into 0 to 5: negatives become 0 and larger values wrap by modulo 6, so
        // 8 becomes 2.
        if (start < 0) {
            start = 0;
        }
        if (start >= 6) {
            start %= 6;
        }
        int pocketIndex = TableLayout.toPocketIndex(this.slot);
        BallManager manager = this.game.ballPhysics.ballController;
        while (tries < 6) {
            // Incrementing before the check tests start itself last: start 2 tests 3, 4, 5, 0, 1,
            // 2 in that order.
            start++;
            if (start >= 6) {
                start -= 6;
            }
            // A pocket is free when its target is inactive or in state 0 or 2, its pocket sprite
            // is inactive or in state 1, and it isn't this spawner's own pocket. Callers convert
            // the result with toPocketId.
            if (((!manager.targets[start].active || manager.targets[start].state == 2 || manager.targets[start].state == 0) && (!manager.pockets[start].active || manager.pockets[start].state == 1)) && start != pocketIndex) {
                return start;
            }
            tries++;
        }
        return -1;
    }
}
