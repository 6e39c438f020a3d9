/*
 * Package-visible rack data: a size vector, nine Spot entries beginning with integer 8, and one
 * special Spot.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackOne {
	static final Vector2 size = new Vector2(133,161);
	static final Spot[] slots = {
		new Spot( 8, 430.0f, 161.0f),
		new Spot( 1, 430.0f,  57.0f),
		new Spot( 9, 356.0f,  87.0f),
		new Spot( 2, 326.0f, 161.0f),
		new Spot(10, 357.0f, 235.0f),
		new Spot(11, 430.0f, 265.0f),
		new Spot( 3, 503.0f, 235.0f),
		new Spot(12, 533.0f, 161.0f),
		new Spot( 4, 503.0f,  87.0f)
	};
	/**
	 * Integer 3 also appears in slots; this entry passes zero floats and true.
	 */
	static final Spot[] specialSlots = {
		new Spot( 3,    0, 0, true)
	};
}
