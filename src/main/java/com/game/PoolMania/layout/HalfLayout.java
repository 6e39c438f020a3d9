/*
 * Holds one fixed arrangement: a size, fifteen spots tagged 1 through 15, and one flagged blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class HalfLayout {

	static final Vector2 size = new Vector2(92, 241);

	static final Spot[] spots = { new Spot(1, 105, 212), new Spot(2, 134, 281), new Spot(3, 180, 141), new Spot(4, 352, 71),
			new Spot(5, 403, 270), new Spot(6, 422, 188), new Spot(7, 461, 270), new Spot(8, 472, 241), new Spot(9, 105, 270),
			new Spot(10, 147, 188), new Spot(11, 164, 270), new Spot(12, 215, 71), new Spot(13, 387, 141), new Spot(14, 432, 282),
			new Spot(15, 460, 221)

	};

	/**
	 * Flagged blocker for tag 7 with zero coordinates; tag 7's spot is at (461, 270).
	 */
	static final Spot[] blockers = { new Spot(7, 0, 0, true)

	};
	

}
