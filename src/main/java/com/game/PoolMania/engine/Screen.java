/*
 * Adds enter and exit hooks, which GameController.setScreen calls when switching screens.
 */
package com.game.PoolMania.engine;

public interface Screen extends Updatable {
    void enter();

    void exit();
}
