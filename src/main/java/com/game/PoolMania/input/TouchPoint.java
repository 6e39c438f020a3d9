/*
 * Mutable touch sample overwritten in place by update: pointer id, action (TouchTracker writes 0
 * down, 1 up, 2 move) and raw event coordinates.
 */
package com.game.PoolMania.input;

public class TouchPoint {
    public int action;
    public float x;
    public float y;
    public int pointerId;

    public TouchPoint() {
        action = 0;
        x = 0;
        y = 0;
    }

    public final int getAction() {
        return action;
    }

    public final void update(int id, int act, float xx, float yy) {
        pointerId = id;
        action = act;
        x = xx;
        y = yy;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
