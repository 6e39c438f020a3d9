package com.badlogic.gdx.physics.box2d;

import com.rabbit.gbd.utils.Pool;

class m extends Pool {
    final World a;

    /**
     * Creates a pool of fixtures for the given world.
     */
    m(World world, int capacity, int max) {
        super(capacity, max);
        this.a = world;
    }

    protected Fixture a() {
        // Unlike the body pool, fixtures are built with a null owner and 0L, and the stored world
        // is not passed.
        return new Fixture(null, 0L);
    }

    @Override
    protected Object newObject() {
        return a();
    }
}
