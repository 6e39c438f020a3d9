/*
 * Decides whether a point in world units can hold a ball. It rejects the point if it lies outside
 * a fixed rectangle, near the center of any active dynamic body, or near any of the six
 * TableLayout pocket centers. The checks stop at the first failure, and the game argument is not
 * read.
 */
package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyType;
import com.badlogic.gdx.physics.box2d.World;
import com.game.PoolMania.gameplay.GameScreen;
import com.rabbit.gbd.math.Vector2;

import java.util.Iterator;

public class PlacementChecker {
    /**
     * Shared by all calls, and each pocket check overwrites it.
     */
    static final Vector2 scratchVector = new Vector2();

    public static boolean isSpotFree(float x, float y, World world, GameScreen game) {
        // table boundaries in world units
        if (x < 0.3351818f || x > 15.5580225f || y < 0.3351818f || y > 8.7147270f) {
            return false;
        }

        // no active ball too close
        boolean noBallNear = true;
        Iterator<Body> it = world.getBodies();
        while (it.hasNext()) {
            Body b = it.next();
            if (b.getType() == BodyType.DynamicBody && b.isActive()) {
                Vector2 bpos = b.getPosition();
                float dx = x - bpos.x;
                float dy = y - bpos.y;
                // Compares squared distances, so no square root is needed. A body exactly at the
                // limit does not block the spot.
                if (dx * dx + dy * dy < 0.41271862f) {
                    noBallNear = false;
                    break;
                }
            }
        }

        if (!noBallNear) return false;

        // no pocket overlap
        for (int i = 0; i < 6; i++) {
            // Uses the same mapping as TableLayout.getPocketPosition, a shift by (36, 39) followed
            // by scaling. For example, the top-left pocket at (34.6, 36.1) maps to about (-0.039,
            // -0.081).
            scratchVector.x = TableLayout.pocketCenters[i].x - 36f;
            scratchVector.y = TableLayout.pocketCenters[i].y - 39f;
            scratchVector.x *= 0.027931819f;
            scratchVector.y *= 0.027931819f;

            scratchVector.x -= x;
            scratchVector.y -= y;

            float minDistance = TableLayout.pocketRadii[i] + 0.30725f;

            // Here, unlike the ball test, touching the limit counts as overlap. For a corner
            // pocket the limit is 0.4748 + 0.3073 ≈ 0.782.
            if (scratchVector.len2() <= minDistance * minDistance) {
                return false;
            }
        }

        return true;
    }
}
