/*
 * Package-visible rack data: a size vector, nine Spot entries each pairing an integer with two
 * floats, and one special Spot.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackEight {
	static final Vector2 size = new Vector2(283,264);
	static final Spot[] slots = {
		new Spot( 1, 133.0f,  15.0f),
		new Spot( 2, 146.0f,  73.0f),
		new Spot( 3, 176.0f, 125.0f),
		new Spot( 4, 225.0f, 162.0f),
		new Spot( 8, 283.0f, 175.0f),
		new Spot( 9, 343.0f, 162.0f),
		new Spot(10, 390.0f, 125.0f),
		new Spot(11, 420.0f,  73.0f),
		new Spot(12, 433.0f,  15.0f)
	};
	/**
	 * Integer 4 also appears in slots; this entry passes zero floats and false.
	 */
	static final Spot[] specialSlots = {
		new Spot( 4,    0, 0, false)
	};
}
