/*
 * Lets the player drag a ball marker around the table and confirm where it goes with a tap. Each
 * active frame, update first asks hitTest whether a new press lands near the marker while its spot
 * is free; if so, it launches the cue stick at the aim point and deactivates. Otherwise onTouch
 * handles the press-and-drag that moves the point in table units, clamps it to the playfield and
 * re-runs the free-spot check. draw shows the ball, an overlay while the spot is blocked, and a
 * sprite rotated by spin. reset must run first, because it sets active and the starting spot.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.TouchInput;
import com.game.PoolMania.physics.PlacementChecker;
import com.rabbit.gbd.math.Vector2;

public class AimController {

    GameScreen scene;
    float aimX, aimY;
    boolean spotFree;
    float spin;
    /**
     * Screen position of the last press or fling sample; each drag step moves the aim by the
     * difference from it, so the marker follows the finger relatively instead of jumping under it.
     */
    float lastX, lastY;
    public boolean active;

    AimController(GameScreen scene) {
        this.scene = scene;
    }

    public void reset() {
        active = true;
        // Starting spot in table units; at scale 35.801464 this is about 133 px right of and 162
        // px below the table origin, before scaleX is applied to x.
        aimX = 3.714932F;
        aimY = 4.524955F;
        // spotFree holds the isSpotFree result. Sprite 146 is drawn while the spot is not free,
        // and hitTest succeeds only when the spot is free.
        spotFree = PlacementChecker.isSpotFree(aimX, aimY, scene.ballPhysics.world, scene);
        spin = 0.0F;
    }

    void advance(float dt) {
        // Grows by 300 per second with no wrap; only reset sets it back to 0.
        spin += 300.0F * dt;
    }

    boolean onTouch(TouchInput input) {
        if (input.hasPressed()) {
            float sx = input.getPressX(0);
            float sy = input.getPressY(0);
            lastX = sx;
            lastY = sy;
            // Claims the gesture so that later fling and release events are handled here and not
            // by other controls reading the same input.
            input.setUserData(this);
        } else if (input.getUserData() == this) {
            if (input.hasFlung()) {
                float sx = input.getFlingX(0, 0);
                float sy = input.getFlingY(0, 0);
                float dx = sx - lastX;
                float dy = sy - lastY;
                lastX = sx;
                lastY = sy;
                // 0.027931819 is 1/35.801464, the inverse of toScreen's scale. For example, a
                // 36-pixel drag moves about 1 table unit.
                aimX += dx * 0.027931819F;
                aimY += dy * 0.027931819F;
                // Keeps the point inside 0.3351818..15.5580225 by 0.3351818..8.714727; for
                // example, a drag that would push aimX to 16 leaves it at 15.5580225.
                if (aimX < 0.3351818F) aimX = 0.3351818F;
                if (aimX > 15.5580225F) aimX = 15.5580225F;
                if (aimY < 0.3351818F) aimY = 0.3351818F;
                if (aimY > 8.714727F) aimY = 8.714727F;
                spotFree = PlacementChecker.isSpotFree(aimX, aimY, scene.ballPhysics.world, scene);
            }

            if (input.hasReleased()) {
                input.clearUserData();
            }
        }

        // Always returns false.
        return false;
    }

    public void draw() {
        if (!active) return;

        // toScreen returns a shared vector; it is read for all three draws with no other toScreen
        // call in between.
        Vector2 screenPos = scene.table.toScreen(aimX, aimY);
        DigitRenderer.drawDigitScaled(
            FrameTables.ballFrames[0], screenPos.x, screenPos.y, 3,
            1f, 1f, 1f, 1f,
            scene.table.scaleX, 1f, 1f,
            false, false
        );

        if (!spotFree) {
            DigitRenderer.drawDigitScaled(
                146, screenPos.x, screenPos.y, 3,
                1f, 1f, 1f, 1f,
                scene.table.scaleX, 1f, 1f,
                false, false
            );
        }

        DigitRenderer.drawDigitScaled(
            145, screenPos.x, screenPos.y, 3,
            1f, 1f, 1f, 1f,
            scene.table.scaleX, 1f, spin,
            false, false
        );
    }

    public void update(float dt) {
        if (!active) return;

        TouchInput tap = GameController.gestureInput;
        // hitTest goes first, so a press within 40 px of a free spot confirms at once; a drag has
        // to start farther away or while the spot is blocked.
        if (!hitTest(tap)) {
            onTouch(tap);
        } else {
            scene.ballPhysics.cueStick.launch(aimX, aimY);
            active = false;
        }

        // Runs on every active frame, including the frame that confirms the shot.
        advance(dt);
    }

    boolean hitTest(TouchInput input) {
        if (!input.hasPressed()) return false;
        if (!spotFree) return false;

        float sx = input.getPressX(0);
        float sy = input.getPressY(0);
        Vector2 screenPos = scene.table.toScreen(aimX, aimY);
        // Accepts an 80 by 80 pixel box with strict bounds; with the marker at x 200, presses at x
        // 161 to 239 count.
        if (sx > screenPos.x - 40.0F && sx < screenPos.x + 40.0F &&
            sy > screenPos.y - 40.0F && sy < screenPos.y + 40.0F) {
            return true;
        }
        return false;
    }
}
