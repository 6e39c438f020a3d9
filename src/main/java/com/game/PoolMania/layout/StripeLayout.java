/*
 * Sets a size, eleven tagged spots and two blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class StripeLayout {

	static final Vector2 size = new Vector2(134, 161);

	/**
	 * Not in tag order: index 2 holds tag 9.
	 */
	static final Spot[] spots = { new Spot(1, 43, 161), new Spot(2, 98, 96), new Spot(9, 98, 225), new Spot(10, 194, 161),
			new Spot(11, 262, 161), new Spot(3, 281, 149), new Spot(4, 281, 172), new Spot(12, 300, 161), new Spot(13, 333, 124),
			new Spot(5, 333, 197), new Spot(8, 432, 161)

	};

	/**
	 * Two entries for tag 1 at x 431, differing only in y.
	 */
	static final Spot[] blockers = { new Spot(1, 431, 76), new Spot(1, 431, 244)

	};
	

}
