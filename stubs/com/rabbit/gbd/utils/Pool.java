// Stand-in for the engine's object pool base (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.utils;

public abstract class Pool {
    public Pool(int capacity, int max) {
    }

    protected abstract Object newObject();
}
