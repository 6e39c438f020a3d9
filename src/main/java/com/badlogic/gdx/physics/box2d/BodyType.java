/*
 * Enumerates three body kinds, each carrying a fixed integer value 0, 1 or 2.
 */
package com.badlogic.gdx.physics.box2d;

public enum BodyType {
	StaticBody(0), KinematicBody(1), DynamicBody(2);

    BodyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private int value;
}
