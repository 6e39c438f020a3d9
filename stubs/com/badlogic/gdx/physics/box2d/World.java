// Stand-in wrapper of the Box2D class over jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.rabbit.gbd.math.Vector2;
import org.jbox2d.common.Vec2;
import java.util.ArrayList;
import java.util.Iterator;

public class World {
    final org.jbox2d.dynamics.World w;
    private final ArrayList<Body> bodies = new ArrayList<Body>();
    private final Contact contact = new Contact();
    private final Manifold manifold = new Manifold();
    private final ContactImpulse impulse = new ContactImpulse();

    public World(Vector2 gravity, boolean doSleep) {
        w = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        w.setAllowSleep(doSleep);
    }

    public void setContactListener(final ContactListener listener) {
        // jbox2d calls beginContact/endContact for sensor fixtures too; the wrapper Fixtures are the jbox2d userData.
        w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { contact.c = c; listener.beginContact(contact); }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) { contact.c = c; listener.endContact(contact); }
            // preSolve and postSolve pass one shared, empty Manifold and ContactImpulse and drop
            // jbox2d's m and i, unlike libGDX, which hands the listener the contact's real
            // manifold and impulses.
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) { contact.c = c; listener.preSolve(contact, manifold); }
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) { contact.c = c; listener.postSolve(contact, impulse); }
        });
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        w.step(timeStep, velocityIterations, positionIterations);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = org.jbox2d.dynamics.BodyType.values()[def.type.getValue()];
        d.position.set(def.position.x, def.position.y);
        Body body = new Body(this, 0L);
        body.b = w.createBody(d);
        body.type = def.type;
        bodies.add(body);
        return body;
    }

    public Iterator<Body> getBodies() {
        return bodies.iterator();
    }

    public void clearForces() {
        w.clearForces();
    }
}
