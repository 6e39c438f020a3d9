/*
 * Enumerates three manifold kinds: Circle, FaceA and FaceB.
 */
package com.badlogic.gdx.physics.box2d;

public enum ManifoldType {
	Circle, FaceA, FaceB
}
