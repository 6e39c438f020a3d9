/*
 * Package-visible rack data: a size vector, nine Spot entries and one special Spot; LevelTwo
 * repeats these same nine entries.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackFour {
	static final Vector2 size = new Vector2(133,160.2f);
	
	static final Spot[] slots = {
		new Spot( 1, 392.0f, 161.0f),
		new Spot( 2, 411.0f, 149.0f),
		new Spot( 9, 411.0f, 173.0f),
		new Spot(10, 430.6f, 137.9f),
		new Spot( 8, 430.6f, 161.0f),
		new Spot( 3, 430.6f, 183.2f),
		new Spot( 4, 450.4f, 149.2f),
		new Spot(11, 450.4f, 173.3f),
		new Spot(12, 469.8f, 161.0f)
	};
	/**
	 * Integer 9 also appears in slots; this entry passes zero floats and true.
	 */
	static final Spot[] specialSlots = {
		new Spot( 9,    0, 0, true)
	};
}
