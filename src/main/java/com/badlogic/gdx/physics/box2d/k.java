/*
 * Enumerates four kinds: Circle, Polygon, Edge and Chain.
 */
package com.badlogic.gdx.physics.box2d;

public enum k {
	Circle, Polygon, Edge, Chain
}
