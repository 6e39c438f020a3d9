/*
 * Holds one fixed arrangement: a size, fifteen spots tagged 1 through 15, and one blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RingLayout {

	static final Vector2 size = new Vector2(284, 161);

	static final Spot[] spots = { new Spot(1, 284, 58), new Spot(2, 309, 79), new Spot(3, 335, 119), new Spot(4, 346, 161),
			new Spot(5, 335, 203), new Spot(6, 309, 243), new Spot(7, 221, 299), new Spot(8, 284, 299), new Spot(9, 258, 79),
			new Spot(10, 231, 119), new Spot(11, 221, 161), new Spot(12, 231, 203), new Spot(13, 258, 243), new Spot(14, 284, 264),
			new Spot(15, 346, 299)

	};

	/**
	 * Unflagged blocker for tag 5 with zero coordinates.
	 */
	static final Spot[] blockers = { new Spot(5, 0, 0)

	};
	

}
