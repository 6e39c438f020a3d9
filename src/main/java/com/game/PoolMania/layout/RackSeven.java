/*
 * Package-visible rack data: a size vector, nine Spot entries that all share the second float 160,
 * and one special Spot.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackSeven {
	static final Vector2 size = new Vector2(285,80);
	static final Spot[] slots = {
		new Spot( 1,  57.0f, 160.0f),
		new Spot( 2, 171.0f, 160.0f),
		new Spot( 3, 342.0f, 160.0f),
		new Spot( 4, 456.0f, 160.0f),
		new Spot( 8, 285.0f, 160.0f),
		new Spot( 9, 114.0f, 160.0f),
		new Spot(10, 228.0f, 160.0f),
		new Spot(11, 399.0f, 160.0f),
		new Spot(12, 513.0f, 160.0f)
	};
	/**
	 * Integer 11 also appears in slots; this entry passes zero floats and false.
	 */
	static final Spot[] specialSlots = {
		new Spot(11,    0, 0, false)
	};
}
