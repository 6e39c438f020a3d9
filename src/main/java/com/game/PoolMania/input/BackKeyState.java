/*
 * Tracks only the back key (Android key code 4) as two-frame state. onKeyDown and onKeyUp mark the
 * current-frame slots, and advanceFrame moves them into the prev slots, which are what wasKeyUp
 * and getPrevKeyUpCode read. A value of 1 means the event happened and -1 means it did not.
 */
package com.game.PoolMania.input;

import android.view.KeyEvent;

public class BackKeyState {
    int prevKeyCode;
    int prevKeyDown;
    int keyCode;
    int keyDown;
    int prevKeyUpCode;
    int prevKeyUp;
    int keyUpCode;
    int keyUp;

    public BackKeyState() {
        reset();
    }

    /** Reset the input state for initialization. */
    public void reset() {
        prevKeyDown = -1;
        prevKeyCode = 0;
        keyDown = -1;
        keyCode = 0;
        prevKeyUp = -1;
        prevKeyUpCode = 0;
        keyUp = -1;
        keyUpCode = 0;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key leaves the state untouched, and returning false leaves the event
        // unconsumed.
        if (event.getKeyCode() == 4) {
            keyDown = 1;
            this.keyCode = event.getKeyCode();
        }
        return false;
    }

    /**
     * Call once per frame: a release seen since the last call becomes visible to wasKeyUp for
     * exactly one frame, then is cleared by the following call.
     */
    public void advanceFrame() {
        prevKeyDown = keyDown;
        prevKeyCode = keyCode;
        keyDown = -1;
        keyCode = 0;
        prevKeyUp = keyUp;
        prevKeyUpCode = keyUpCode;
        keyUp = -1;
        keyUpCode = 0;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == 4) {
            keyUp = 1;
            keyUpCode = event.getKeyCode();
        }
        return false;
    }

    public final boolean wasKeyUp() {
        return prevKeyUp == 1;
    }

    public final int getPrevKeyUpCode() {
        return prevKeyUpCode;
    }
}
