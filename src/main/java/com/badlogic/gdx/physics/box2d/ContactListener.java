/*
 * Callback interface with four hooks that receive a contact, plus an impulse or an old manifold.
 */
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    void beginContact(Contact contact);

    void postSolve(Contact contact, ContactImpulse impulse);

    void preSolve(Contact contact, Manifold oldManifold);

    void endContact(Contact contact);
}
