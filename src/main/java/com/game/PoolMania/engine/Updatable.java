/*
 * Per-frame update and pause hooks shared by the controller and every screen.
 */
package com.game.PoolMania.engine;

public interface Updatable {
    void pause();

    void update(float delta);
}
