/*
 * Static pass-throughs to MotionEvent's indexed pointer accessors; TouchTracker uses them on SDK 8
 * and later, with index below pointerCount.
 */
package com.game.PoolMania.input;

import android.view.MotionEvent;

/** Multi-touch accessors used on SDK level 8 and later. */
public class PointerHelperTwo {
    public static int pointerCount(MotionEvent event) {
        return event.getPointerCount();
    }

    public static int pointerId(MotionEvent event, int index) {
        return event.getPointerId(index);
    }

    public static float pointerX(MotionEvent event, int index) {
        return event.getX(index);
    }

    public static float pointerY(MotionEvent event, int index) {
        return event.getY(index);
    }
}
