/*
 * Checks two input rules under Robolectric. BackKeyState reports a released Back key only during
 * the frame after its release. TouchTracker queues touch points and hands them to its listeners on
 * drainPoints, keeping the first listener that accepts a point as the current target. Each test
 * gets a new tracker that is already tracking, plus three probes: one that rejects points and two
 * that accept them.
 */
package com.game.PoolMania;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.PoolMania.input.BackKeyState;
import com.game.PoolMania.input.TouchPoint;
import com.game.PoolMania.input.TouchTarget;
import com.game.PoolMania.input.TouchTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BackKeyState's latch and TouchTracker's ring and listener order. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {
    /**
     * Counts how often the tracker asks it about a point and answers with accept, which tests flip
     * mid-run to make a held target miss.
     */
    static class Probe implements TouchTarget {
        boolean accept;
        int tested;

        Probe(boolean accept) { this.accept = accept; }

        @Override public boolean hitTest(TouchPoint t) { tested++; return accept; }
    }

    TouchTracker tracker = new TouchTracker();
    Probe a = new Probe(false), b = new Probe(true), c = new Probe(true);

    @Before
    public void track() {
        tracker.startTracking();
    }

    /**
     * Queues n move events at (0,0), (1,1) and so on, then drains them in one go, so listeners are
     * asked only during drainPoints; each event is recycled once the tracker has seen it.
     */
    void touch(int n) {
        for (int i = 0; i < n; i++) {
            MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, i, i, 0);
            tracker.onTouchEvent(e);
            e.recycle();
        }
        tracker.drainPoints();
    }

    @Test
    public void backKeyShowsForTheFrameAfterItsRelease() {
        BackKeyState keys = new BackKeyState();
        // 4 is KEYCODE_BACK. Both handlers return false, so the event is not reported as consumed,
        // and the release stays invisible until the next advanceFrame.
        assertFalse(keys.onKeyDown(4, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.onKeyUp(4, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.wasKeyUp());
        keys.advanceFrame();
        assertTrue(keys.wasKeyUp());
        assertEquals(4, keys.getPrevKeyUpCode());
        // A second frame clears the latch, and a later release of the menu key (82) never sets it,
        // so only Back is latched.
        keys.advanceFrame();
        assertFalse(keys.wasKeyUp());
        keys.onKeyUp(82, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        keys.advanceFrame();
        assertFalse(keys.wasKeyUp());
        keys.onKeyUp(4, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Calling reset between the release and the frame drops the pending Back.
        keys.reset();
        keys.advanceFrame();
        assertFalse(keys.wasKeyUp());
    }

    @Test
    public void ringOfFortyLosesUnreadPointsWhenFull() {
        tracker.addListener(a);
        // 39 points reach the listener, one hitTest each. With 40 unread points queued at once the
        // listener is never asked, and once active is false a new point does not reach it either.
        touch(39);
        assertEquals(39, a.tested);
        touch(40);
        assertEquals(39, a.tested);
        tracker.active = false;
        touch(1);
        assertEquals(39, a.tested);
    }

    @Test
    public void firstAcceptingListenerWinsAndIsHeldUntilItMisses() {
        tracker.addListener(a);
        tracker.addListener(b);
        touch(1);
        // a rejects and b accepts, so b becomes the current target after a single check of a.
        assertSame(b, tracker.currentTarget);
        touch(1);
        assertEquals(1, a.tested); // held: only b is asked
        b.accept = false;
        touch(1);
        assertNull(tracker.currentTarget);
        // A priority listener is asked before a, so c takes the point and a's count stays at 1.
        tracker.addPriorityListener(c);
        touch(1);
        assertSame(c, tracker.currentTarget);
        assertEquals(1, a.tested);
        // Removing the current target clears it, so the next point goes through a again and c is
        // no longer asked.
        tracker.removeListener(c);
        assertNull(tracker.currentTarget);
        touch(1);
        assertEquals(2, a.tested);
        assertEquals(1, c.tested);
    }

    @Test
    public void legacyPointerDownKeepsThePointerId() {
        tracker.sdkLevel = 7;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = 3 + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10 * i;
        }
        // Action 5 is ACTION_POINTER_DOWN for pointer index 0, sent with two pointers whose ids
        // are 3 and 4. Under sdkLevel 7 the tracker records it as action 0 (ACTION_DOWN) with
        // pointer id 3.
        tracker.onTouchEvent(MotionEvent.obtain(0, 0, 5, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(3, tracker.points[0].pointerId);
        assertEquals(0, tracker.points[0].action);
    }
}
