/*
 * Holds one vector, allocated once and final, and two floats.
 */
package com.badlogic.gdx.physics.box2d;

public class h {
    public final com.rabbit.gbd.math.Vector2 b = new com.rabbit.gbd.math.Vector2();
    public float a;
    public float c;
}
