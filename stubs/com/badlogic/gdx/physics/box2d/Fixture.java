// Stand-in wrapper of the Box2D class over jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    org.jbox2d.dynamics.Fixture f;
    private Object userData;

    /**
     * Body and address are ignored, unlike libGDX, which keeps them; f is set by
     * Body.createFixture.
     */
    protected Fixture(Body body, long addr) {
    }

    public void setRestitution(float restitution) {
        f.setRestitution(restitution);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
