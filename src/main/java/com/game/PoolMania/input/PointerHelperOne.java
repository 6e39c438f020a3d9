/*
 * Static pass-throughs to MotionEvent's indexed pointer accessors; TouchTracker uses them for SDK
 * levels 5 to 7, with index in [0, pointerCount).
 */
package com.game.PoolMania.input;

import android.view.MotionEvent;

/** Multi-touch accessors used on SDK levels 5 to 7. */
public class PointerHelperOne {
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
