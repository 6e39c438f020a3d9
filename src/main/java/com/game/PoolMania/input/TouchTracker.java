/*
 * Records touch samples from Android MotionEvents into a ring of 40 reused TouchPoint objects and
 * later replays them to choose one current target among registered TouchTarget listeners.
 * onTouchEvent records only after startTracking has set active; routeEvent picks a parser by SDK
 * level, fills the slot at writeIndex and advances it. drainPoints then walks readIndex up to
 * writeIndex, passing each sample to findTarget, which keeps the first listener that accepts a
 * sample until a later sample is rejected by it.
 */
package com.game.PoolMania.input;

import android.os.Build;
import android.view.MotionEvent;

public class TouchTracker {
    public TouchPoint[] points;
    public int readIndex;
    /**
     * readIndex is the next slot to replay and writeIndex the next to fill; equal values mean
     * nothing is pending.
     */
    public int writeIndex;
    public com.rabbit.gbd.utils.ObjectArray listeners;
    public boolean active;
    public TouchTarget currentTarget;
    private static final int BUFFER_SIZE = 40;
    public int sdkLevel;

    public TouchTracker() {
        active = false;
        listeners = new com.rabbit.gbd.utils.ObjectArray(20);
        points = new TouchPoint[BUFFER_SIZE];
        for (int i = 0; i < BUFFER_SIZE; i++) {
            points[i] = new TouchPoint();
        }
        // The SDK string is parsed to an int so routeEvent can compare levels numerically.
        sdkLevel = Integer.parseInt(Build.VERSION.SDK);
    }

    /**
     * Below level 5 only one pointer is read, stored with id 0 and the unmasked action; levels 5
     * to 7 go to handleLegacyEvent and 8 and up to handleModernEvent.
     */
    private void routeEvent(MotionEvent event) {
        if (sdkLevel >= 5) {
            if (sdkLevel >= 8) {
                handleModernEvent(event);
            } else {
                handleLegacyEvent(event);
            }
        } else {
            points[writeIndex].update(0, event.getAction(),
                    event.getX(), event.getY());
        }
        writeIndex++;
        // Wraps the ring, so after slot 39 writing resumes at slot 0.
        if (writeIndex >= BUFFER_SIZE) {
            writeIndex = 0;
        }
    }

    /**
     * Drops unread samples and clears every listener, so listeners must be added after this call.
     */
    public final void startTracking() {
        active = true;
        readIndex = 0;
        writeIndex = 0;
        currentTarget = null;
        clearListeners();
    }

    /**
     * With no target, listeners are tried in list order and the first hit wins. With a target,
     * only it is tested; a rejection just clears it, and this sample is not offered to the others.
     */
    protected final void findTarget(TouchPoint newPoint) {
        if (currentTarget == null) {
            for (int j = 0, count = listeners.size; j < count; j++) {
                TouchTarget target = (TouchTarget) listeners.get(j);
                if (target.hitTest(newPoint)) {
                    currentTarget = target;
                    return;
                }
            }
        } else if (!currentTarget.hitTest(newPoint)) {
            currentTarget = null;
        }
    }

    public final void addListener(TouchTarget l) {
        listeners.add(l);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (active) {
            routeEvent(event);
        }
        // Returns true even when inactive, so the event is consumed either way.
        return true;
    }

    public final void clearListeners() {
        listeners.clear();
    }

    /** Drops l from the list, and as the current target. */
    public final void removeListener(TouchTarget l) {
        // Compares by identity and keeps every other entry in order, so each copy of l is removed.
        Object[] kept = new Object[listeners.size];
        int n = 0;
        for (int i = 0; i < listeners.size; i++) {
            if (listeners.get(i) != l) {
                kept[n++] = listeners.get(i);
            }
        }
        listeners.clear();
        for (int i = 0; i < n; i++) {
            listeners.add(kept[i]);
        }
        if (currentTarget == l) {
            currentTarget = null;
        }
    }

    /**
     * The action is matched unmasked, so for a pointer action the value picks which loop index
     * writes: 261 is 0x105, pointer index 1 down. Actions not listed leave the slot with its old
     * contents.
     */
    protected void handleLegacyEvent(MotionEvent event) {
        int pointerCount = PointerHelperOne.pointerCount(event);
        int action = event.getAction();
        for (int i = 0; i < pointerCount; i++) {
            int id = PointerHelperOne.pointerId(event, i);
            float x = PointerHelperOne.pointerX(event, i);
            float y = PointerHelperOne.pointerY(event, i);
            switch (action) {
                case 0: // ACTION_DOWN
                    points[writeIndex].update(id, 0, x, y);
                    break;
                case 1: // ACTION_UP (MotionEvent.ACTION_UP)
                    points[writeIndex].update(id, 1, x, y);
                    break;
                case 2: // ACTION_MOVE
                    points[writeIndex].update(id, 2, x, y);
                    break;
                case 5: // POINTER_1_DOWN
                    if (i == 0) {
                        points[writeIndex].update(id, 0, x, y);
                    }
                    break;
                case 6: // POINTER_1_UP
                    if (i == 0) {
                        points[writeIndex].update(id, 1, x, y);
                    }
                    break;
                case 261: // POINTER_2_DOWN (0x105)
                    if (i == 1) {
                        points[writeIndex].update(id, 0, x, y);
                    }
                    break;
                case 262: // POINTER_2_UP (0x106)
                    if (i == 1) {
                        points[writeIndex].update(id, 1, x, y);
                    }
                    break;
                case 517: // POINTER_3_DOWN (0x205)
                    if (i == 2) {
                        points[writeIndex].update(id, 0, x, y);
                    }
                    break;
                case 518: // POINTER_3_UP (0x206)
                    if (i == 2) {
                        points[writeIndex].update(id, 1, x, y);
                    }
                    break;
            }
        }
    }

    private void handleModernEvent(MotionEvent event) {
        int pointerCount = PointerHelperTwo.pointerCount(event);
        int action = event.getAction();
        for (int i = 0; i < pointerCount; i++) {
            int id = PointerHelperTwo.pointerId(event, i);
            float x = PointerHelperTwo.pointerX(event, i);
            float y = PointerHelperTwo.pointerY(event, i);
            // Masking to the low byte drops the pointer index bits; every pointer in the event
            // writes the same slot, so it ends up holding the last pointer's id and position.
            switch (action & 0xFF) {
                case 0x00: // ACTION_DOWN
                case 0x05: // ACTION_POINTER_DOWN
                    points[writeIndex].update(id, 0, x, y);
                    break;

                case 0x01: // ACTION_UP
                case 0x06: // ACTION_POINTER_UP
                    points[writeIndex].update(id, 1, x, y);
                    break;

                case 0x02: // ACTION_MOVE
                    points[writeIndex].update(id, 2, x, y);
                    break;
            }
        }
    }

    public final void addPriorityListener(TouchTarget l) {
        listeners.addWithPriority(l, true);
    }

    public final void drainPoints() {
        // Replays in write order, wrapping readIndex at 40, until it catches up with writeIndex.
        while (readIndex != writeIndex) {
            findTarget(points[readIndex]);
            if (++readIndex >= BUFFER_SIZE) {
                readIndex = 0;
            }
        }
    }
}
