/*
 * Package-visible rack data: a size vector, nine Spot entries each pairing an integer with two
 * floats, and one special Spot.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackSix {
	static final Vector2 size = new Vector2(133,160);
	static final Spot[] slots = {
		new Spot( 1, 188.0f,  49.0f),
		new Spot( 2, 188.0f, 271.0f),
		new Spot( 3, 353.0f,  82.0f),
		new Spot( 4, 353.0f, 238.0f),
		new Spot( 8, 431.0f, 160.0f),
		new Spot( 9, 234.0f, 160.0f),
		new Spot(10, 324.0f, 160.0f),
		new Spot(11, 431.0f,  49.0f),
		new Spot(12, 431.0f, 271.0f)
	};
	/**
	 * Integer 3 also appears in slots; this entry passes zero floats and false.
	 */
	static final Spot[] specialSlots = {
		new Spot( 3,    0, 0, false)
	};
}
