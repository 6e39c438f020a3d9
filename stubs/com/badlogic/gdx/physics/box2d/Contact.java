// Stand-in wrapper of the Box2D class over jbox2d.
package com.badlogic.gdx.physics.box2d;

/**
 * Only the fixtures are given here; libGDX's Contact also has isTouching, setEnabled and
 * getWorldManifold.
 */
public class Contact {
    org.jbox2d.dynamics.contacts.Contact c;

    public Fixture getFixtureA() {
        return (Fixture) c.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) c.getFixtureB().getUserData();
    }
}
