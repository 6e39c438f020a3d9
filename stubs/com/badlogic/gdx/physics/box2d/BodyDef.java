// Stand-in wrapper of the Box2D class over jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.rabbit.gbd.math.Vector2;

/**
 * Only type and position here; libGDX's BodyDef also has angle, velocities, damping and flags.
 */
public class BodyDef {
    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
}
