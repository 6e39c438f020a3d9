/*
 * Makes the marker sprite act as a pause button. handleTouch claims a gesture that presses inside
 * the marker and sets state 1 (pressed). If a fling leaves the marker, it drops the claim and sets
 * state -1. It returns true when a release while claimed lands on the marker. update turns that
 * result, or a back-key release, into an openPauseMenu call, and draw overlays sprite 76 while the
 * marker is pressed.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.TouchInput;

public class InputHandler {

    final GameScreen scene;
    AnimatedSprite marker = new AnimatedSprite();

    InputHandler(GameScreen scene) {
        this.scene = scene;
        reset();
    }

    void reset() {
        marker.reset();
        marker.reset();
        marker.setFrames(75, 76, 75, 0);
        marker.setPosition(730, 400, 240, 200, 20, 41);
        marker.drawDepth = 3;
    }

    /**
     * A tap on the marker and the back key (key code 4) both call openPauseMenu. If both happen in
     * one frame, it is called twice.
     */
    void update(float dt) {
        GameController ctrl = scene.host;
        if (handleTouch(ctrl.gestureInput)) {
            scene.openPauseMenu();
        }
        // key code 4 is the back key
        if (ctrl.keyInput.wasKeyUp() && ctrl.keyInput.getPrevKeyUpCode() == 4) {
            scene.openPauseMenu();
        }
    }

    boolean handleTouch(TouchInput input) {

        if (input.hasPressed()) {
            int sx = input.getPressX(0);
            int sy = input.getPressY(0);
            if (marker.hitTest(sx, sy, 0, 0)) {
                input.setUserData(marker);
                marker.state = 1;
            }
        }

        // Any gesture not claimed by the marker resets state to 0, so the -1 set on release or
        // cancel lasts only until the next update.
        if (input.getUserData() != marker) {
            marker.state = 0;
            return false;
        }

        boolean result = false;

        if (input.hasFlung()) {
            int sx = input.getFlingX(0, 0);
            int sy = input.getFlingY(0, 0);
            // Sliding off the marker gives up the claim, so from the next frame a release back on
            // the marker no longer counts.
            if (!marker.hitTest(sx, sy, 0, 0)) {
                input.clearUserData();
                marker.state = -1;
            }
        }

        // A release always ends the claim, but it reports a tap only when its position is still
        // inside the marker.
        if (input.hasReleased()) {
            input.clearUserData();
            marker.state = -1;
            int sx = input.getReleaseX(0);
            int sy = input.getReleaseY(0);
            if (marker.hitTest(sx, sy, 0, 0)) {
                result = true;
            }
        }

        return result;
    }

    void draw() {
        marker.drawFrame();

        if (marker.state == 1) {
            DigitRenderer.drawDigit(
                76,
                marker.posX + marker.offsetX,
                marker.posY + marker.offsetY,
                marker.drawDepth
            );
        }
    }
}
