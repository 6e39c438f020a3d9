/*
 * Package-visible rack data: a size vector, nine Spot entries beginning with integer 8, and one
 * special Spot.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackTwo {
	static final Vector2 size = new Vector2(150,156);
	static final Spot[] slots = {
		new Spot( 8, 390.0f, 215.0f),
		new Spot( 1,  16.0f, 275.0f),
		new Spot( 9, 132.0f, 304.0f),
		new Spot( 2, 257.0f,  94.0f),
		new Spot( 3, 285.0f,  51.0f),
		new Spot(10, 309.0f,  16.0f),
		new Spot( 4, 404.0f, 116.0f),
		new Spot(11, 444.0f, 104.0f),
		new Spot(12, 430.0f, 218.0f)
	};
	/**
	 * Integer 4 also appears in slots; this entry passes zero floats and true.
	 */
	static final Spot[] specialSlots = {
		new Spot( 4,    0, 0, true)
	};
}
