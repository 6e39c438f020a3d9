// Stand-in wrapper of the Box2D class over jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.rabbit.gbd.math.Vector2;
import org.jbox2d.common.Vec2;
import java.util.ArrayList;

public class Body {
    org.jbox2d.dynamics.Body b;
    BodyType type;
    private Object userData;
    private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
    private final Vector2 position = new Vector2();
    private final Vector2 linearVelocity = new Vector2();

    /**
     * The world and address are ignored, unlike libGDX, which keeps both; the jbox2d body b is
     * attached only by World.createBody, so calls on a Body made any other way find b null.
     */
    protected Body(World world, long addr) {
    }

    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = def.shape.s;
        d.density = def.density;
        d.restitution = def.restitution;
        d.friction = def.friction;
        d.isSensor = def.isSensor;
        d.filter.categoryBits = def.filter.categoryBits;
        d.filter.maskBits = def.filter.maskBits;
        d.filter.groupIndex = def.filter.groupIndex;
        Fixture f = new Fixture(this, 0L);
        f.f = b.createFixture(d);
        f.f.setUserData(f);
        fixtures.add(f);
        return f;
    }

    public ArrayList<Fixture> getFixtureList() {
        return fixtures;
    }

    public void setTransform(float x, float y, float angle) {
        b.setTransform(new Vec2(x, y), angle);
    }

    public Vector2 getPosition() {
        Vec2 p = b.getPosition();
        return position.set(p.x, p.y);
    }

    public float getAngle() {
        return b.getAngle();
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = b.getLinearVelocity();
        return linearVelocity.set(v.x, v.y);
    }

    public void setLinearVelocity(float x, float y) {
        b.setLinearVelocity(new Vec2(x, y));
    }

    public float getAngularVelocity() {
        return b.getAngularVelocity();
    }

    public void setAngularVelocity(float omega) {
        b.setAngularVelocity(omega);
    }

    public void setLinearDamping(float damping) {
        b.setLinearDamping(damping);
    }

    public void setAngularDamping(float damping) {
        b.setAngularDamping(damping);
    }

    public BodyType getType() {
        return type;
    }

    public void setBullet(boolean flag) {
        b.setBullet(flag);
    }

    public void setFixedRotation(boolean flag) {
        b.setFixedRotation(flag);
    }

    public void setAwake(boolean flag) {
        b.setAwake(flag);
    }

    public boolean isAwake() {
        return b.isAwake();
    }

    public void setActive(boolean flag) {
        b.setActive(flag);
    }

    public boolean isActive() {
        return b.isActive();
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
