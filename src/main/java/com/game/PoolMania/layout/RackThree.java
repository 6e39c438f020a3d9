/*
 * Package-visible rack data: a size vector, ten Spot entries and one special Spot; LevelThree
 * repeats these ten entries with a different size.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackThree {
	static final Vector2 size = new Vector2(133,160);
	
	static final Spot[] slots = {
		new Spot( 9, 389.0f, 160.0f),
		new Spot( 1, 410.0f, 148.0f),
		new Spot( 2, 410.0f, 171.0f),
		new Spot( 8, 430.0f, 160.0f),
		new Spot( 3, 443.0f, 110.0f),
		new Spot( 4, 465.0f, 122.0f),
		new Spot(10, 465.0f,  99.0f),
		new Spot(11, 443.0f, 207.0f),
		new Spot(12, 465.0f, 196.0f),
		new Spot( 5, 465.0f, 219.0f)
	};
	/**
	 * Integer 5, the last entry of slots, is reused here with zero floats and true.
	 */
	static final Spot[] specialSlots = {
		new Spot( 5,    0, 0, true)
	};
}
