package com.game.PoolMania.gameplay;

import com.game.PoolMania.input.TouchPoint;
import com.game.PoolMania.input.TouchTarget;

/**
 * Tracks raw press, release, and fling events from the touch controller,
 * normalizing coordinates and storing them for consumption by game screens.
 */
public final class TouchInput implements TouchTarget {
    private Object userData;
    /**
     * Counters only grow until reset(), so hasPressed, hasFlung and hasReleased stay true across
     * frames until reset() is called. clearUserData does not touch them.
     */
    public int pressCount;
    public int flingCount;
    public int releaseCount;
    /**
     * Only the latest event of each kind is kept. Events from every pointer overwrite the same
     * fields.
     */
    public int pressX;
    public int pressY;
    public int releaseX;
    public int releaseY;
    public int flingX;
    public int flingY;

    /**
     * Create a new touch-input tracker.
     */
    public TouchInput() {
        super();
        this.reset();
        this.clearUserData();
    }

    /**
     * Handle a finger-down event.
     *
     * @param x       press x-coordinate
     * @param y       press y-coordinate
     * @param pointer pointer index (unused)
     * @param button  button (unused)
     */
    private void onPress(float x, float y, int pointer, int button) {
        ++this.pressCount;
        // The cast truncates toward zero, so 12.9 is stored as 12.
        this.pressX = (int) x;
        this.pressY = (int) y;
    }

    /**
     * Handle a finger-up event.
     *
     * @param x       release x-coordinate
     * @param y       release y-coordinate
     * @param pointer pointer index (unused)
     * @param button  button (unused)
     */
    private void onRelease(float x, float y, int pointer, int button) {
        ++this.releaseCount;
        this.releaseX = (int) x;
        this.releaseY = (int) y;
    }

    /**
     * Handle a finger-move (fling) event.
     *
     * @param x       move x-coordinate
     * @param y       move y-coordinate
     * @param pointer pointer index (unused)
     * @param button  button (unused)
     */
    private void onFling(float x, float y, int pointer, int button) {
        ++this.flingCount;
        this.flingX = (int) x;
        this.flingY = (int) y;
    }

    /**
     * Last press x-coordinate (screen space).
     *
     * @param pointer pointer index (unused; single-touch)
     * @return x-coordinate in screen pixels
     */
    public int getPressX(int pointer) {
        return this.pressX;
    }

    /**
     * Last press y-coordinate (screen space).
     *
     * @param pointer pointer index (unused; single-touch)
     * @return y-coordinate in screen pixels
     */
    public int getPressY(int pointer) {
        return this.pressY;
    }

    /**
     * Last release x-coordinate (screen space).
     *
     * @param pointer pointer index (unused; single-touch)
     * @return x-coordinate in screen pixels
     */
    public int getReleaseX(int pointer) {
        return this.releaseX;
    }

    /**
     * Last release y-coordinate (screen space).
     *
     * @param pointer pointer index (unused; single-touch)
     * @return y-coordinate in screen pixels
     */
    public int getReleaseY(int pointer) {
        return this.releaseY;
    }

    /**
     * Last fling x-coordinate (screen space).
     *
     * @param pointer pointer index (unused; single-touch)
     * @param button  button index (unused; single-touch)
     * @return x-coordinate in screen pixels
     */
    public int getFlingX(int pointer, int button) {
        return this.flingX;
    }

    /**
     * Last fling y-coordinate (screen space).
     *
     * @param pointer pointer index (unused; single-touch)
     * @param button  button index (unused; single-touch)
     * @return y-coordinate in screen pixels
     */
    public int getFlingY(int pointer, int button) {
        return this.flingY;
    }

    /** Reset all accumulators to zero. */
    public void reset() {
        this.pressCount = 0;
        this.flingCount = 0;
        this.releaseCount = 0;
        this.pressX = 0;
        this.pressY = 0;
        this.releaseX = 0;
        this.releaseY = 0;
        this.flingX = 0;
        this.flingY = 0;
    }

    /**
     * Store arbitrary user data for the current input episode.
     *
     * @param data the data to store
     */
    public final void setUserData(Object data) {
        // There is only one slot, and a new value replaces the old one.
        this.userData = data;
    }

    /**
     * Retrieve the previously stored user data.
     *
     * @return the stored data, or {@code null}
     */
    public final Object getUserData() {
        return this.userData;
    }

    /** Clear any previously stored user data. */
    public final void clearUserData() {
        this.userData = null;
    }

    /**
     * Whether a press event has been received.
     *
     * @return {@code true} if pressCount &gt; 0
     */
    public boolean hasPressed() {
        return this.pressCount > 0;
    }

    /**
     * Whether a fling event has been received.
     *
     * @return {@code true} if flingCount &gt; 0
     */
    public boolean hasFlung() {
        return this.flingCount > 0;
    }

    /**
     * Whether a release event has been received.
     *
     * @return {@code true} if releaseCount &gt; 0
     */
    public boolean hasReleased() {
        return this.releaseCount > 0;
    }

    @Override
    public boolean hitTest(TouchPoint event) {
        int action = event.getAction();
        // Axes are swapped and the new y is flipped against 480. A raw point (100, 30) becomes
        // (30, 380).
        float mx = event.getY();
        float my = 480.0f - event.getX();
        // Actions other than 0, 1 and 2 are ignored but still reported as handled, since this
        // method always returns true.
        switch (action) {
            case 0: {
                this.onPress(mx, my, 0, 0);
                break;
            }
            case 1: {
                this.onRelease(mx, my, 0, 0);
                break;
            }
            case 2: {
                this.onFling(mx, my, 0, 0);
                break;
            }
        }
        return true;
    }
}
