package com.game.PoolMania.gameplay;

/**
 * Fixed capacity pool. freeSlots is a ring holding freeCount free indices starting at head, so
 * spawn takes from the front and recycleSlot appends at the back.
 */
public class EffectPool {
    final int capacity;
    int head;
    int freeCount;
    final int[] freeSlots;
    final boolean[] active;
    final float[] speed;
    final int[] type;
    final int[] duration;
    final int[] layer;
    final float[] x;
    final float[] y;
    final float[] time;
    final int[][] frames;

    public EffectPool(int capacity) {
        super();
        this.capacity = capacity;
        active = new boolean[this.capacity];
        frames = new int[this.capacity][];
        speed = new float[this.capacity];
        time = new float[this.capacity];
        duration = new int[this.capacity];
        layer = new int[this.capacity];
        x = new float[this.capacity];
        y = new float[this.capacity];
        type = new int[this.capacity];
        freeSlots = new int[this.capacity];
        reset();
    }

    /**
     * Spawn a new effect and return its slot index (-1 if pool is full).
     *
     * @param frameSeq  animation frame array
     * @param posX      x-coordinate
     * @param posY      y-coordinate
     * @param spd       playback speed multiplier
     * @param animStart initial frame index to start from
     * @param expiry    frame index at which the effect ends
     * @param depth     render depth
     * @param mode      1 = relative to the draw origin, otherwise absolute
     * @return slot index, or -1 on pool exhaustion
     */
    public final int spawn(int[] frameSeq, float posX, float posY, float spd, int animStart, int expiry, int depth, int mode) {
        // Returns -1 when every slot is in use, and callers must check for it before indexing.
        int slot = -1;
        if (freeCount > 0) {
            slot = freeSlots[head];
            head++;
            if (head >= capacity) {
                head = 0;
            }
            --freeCount;
            if (freeCount < 0) {
                freeCount = 0;
            }
            active[slot] = true;
            // time is used directly as the frame index, so expiry must not exceed frameSeq.length.
            // A negative animStart delays the first drawn frame.
            time[slot] = animStart;
            frames[slot] = frameSeq;
            speed[slot] = spd;
            duration[slot] = expiry;
            layer[slot] = depth;
            x[slot] = posX;
            y[slot] = posY;
            type[slot] = mode;
        }
        return slot;
    }

    /** Reset all slots to free state. */
    public void reset() {
        head = 0;
        freeCount = capacity;
        for (int i = 0; i < capacity; ++i) {
            active[i] = false;
            freeSlots[i] = i;
        }
    }

    /**
     * Advance all active effects, recycling expired slots.
     *
     * @param dt elapsed time this frame
     */
    public final void update(float dt) {
        for (int i = 0; i < capacity; ++i) {
            if (!active[i]) {
                continue;
            }
            time[i] += speed[i] * dt;
            // The effect expires once time reaches duration, so the last drawable index is
            // duration-1. For example, speed 20 and dt 0.1 advance 2 frames per update.
            if (time[i] >= duration[i]) {
                time[i] = 0.0f;
                recycleSlot(i);
            }
        }
    }

    /**
     * Only call this for a slot that is currently active. Recycling the same slot twice would
     * place it in the ring twice.
     */
    final void recycleSlot(int slot) {
        // Wraps the tail position. With capacity 8, head 6 and freeCount 3, the slot is written at
        // index 1.
        int idx = head + freeCount;
        active[slot] = false;
        if (idx >= capacity) {
            idx -= capacity;
        }
        freeSlots[idx] = slot;
        ++freeCount;
    }

    /**
     * Render all active effects; relative ones are offset by the given origin.
     *
     * @param tableX origin x-coordinate
     * @param tableY origin y-coordinate
     */
    public final void draw(int tableX, int tableY) {
        for (int i = 0; i < capacity; ++i) {
            // A negative time, set by a negative animStart, is skipped until it reaches 0.
            if (!active[i] || time[i] < 0.0f) {
                continue;
            }
            // Mode 1 is drawn relative to the table origin. Any other mode uses absolute
            // coordinates.
            if (type[i] == 1) {
                DigitRenderer.drawDigit(frames[i][(int) time[i]], tableX + x[i], tableY + y[i], layer[i]);
            } else {
                DigitRenderer.drawDigit(frames[i][(int) time[i]], x[i], y[i], layer[i]);
            }
        }
    }
}
