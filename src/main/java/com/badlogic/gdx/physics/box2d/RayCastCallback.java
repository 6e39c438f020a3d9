/*
 * Callback that receives each fixture a ray reaches and returns a float.
 */
package com.badlogic.gdx.physics.box2d;

public interface RayCastCallback {
    float reportFixture(Fixture fixture, com.rabbit.gbd.math.Vector2 point, com.rabbit.gbd.math.Vector2 normal, float fraction);
}
