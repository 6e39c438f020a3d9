/*
 * Converts angles between degrees and radians with single-precision factors and holds a shared
 * zero vector.
 */
package com.game.PoolMania.physics;

import com.rabbit.gbd.math.Vector2;

public final class MathUtil {

	public static final Vector2 ZERO = new Vector2(0, 0);

	public static final float toRadians(float degrees) {
		return 0.017453292f * degrees;
	}

	public static final float toDegrees(float radians) {
		return 57.29578f * radians;
	}

}
