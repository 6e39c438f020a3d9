/*
 * Holds one manifold point: a local position, normal and tangent impulses and an integer id, plus
 * the Manifold passed to its constructor; toString prints all four values.
 */
package com.badlogic.gdx.physics.box2d;

public class ManifoldPoint {
    public final com.rabbit.gbd.math.Vector2 localPoint;
    public float normalImpulse;
    public float tangentImpulse;
    public int id;
    final Manifold e;

    public ManifoldPoint(Manifold manifold) {
        this.e = manifold;
        localPoint = new com.rabbit.gbd.math.Vector2();
        // A new point starts with id 0 and a fresh zero vector.
        id = 0;
    }

    @Override
    public String toString() {
        return "id: " + id + ", " + localPoint + ", " + normalImpulse + ", " + tangentImpulse;
    }
}
