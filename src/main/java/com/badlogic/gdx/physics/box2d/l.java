package com.badlogic.gdx.physics.box2d;

import com.rabbit.gbd.utils.Pool;

class l extends Pool {
    final World a;

    /**
     * Creates a pool of bodies belonging to the given world.
     */
    l(World world, int capacity, int max) {
        super(capacity, max);
        this.a = world;
    }

    protected Body a() {
        // Every new pooled Body is bound to this pool's world and starts with 0L.
        return new Body(this.a, 0L);
    }

    @Override
    protected Object newObject() {
        return a();
    }
}
