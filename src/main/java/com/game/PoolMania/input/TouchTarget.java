/*
 * Touch receiver; returning true from hitTest claims the sample.
 */
package com.game.PoolMania.input;

public interface TouchTarget {
    boolean hitTest(TouchPoint t);
}
