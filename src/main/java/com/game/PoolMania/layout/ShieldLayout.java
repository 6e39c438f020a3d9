/*
 * Holds one fixed arrangement: a size, fifteen spots tagged 1 through 15, and one flagged blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class ShieldLayout {

	static final Vector2 size = new Vector2(283, 190);

	static final Spot[] spots = { new Spot(1, 134, 161), new Spot(2, 249, 90), new Spot(3, 283, 268), new Spot(4, 311, 161),
			new Spot(5, 317, 90), new Spot(6, 398, 127), new Spot(7, 398, 195), new Spot(8, 283, 131), new Spot(9, 169, 127),
			new Spot(10, 169, 195), new Spot(11, 249, 231), new Spot(12, 256, 161), new Spot(13, 283, 54), new Spot(14, 317, 231),
			new Spot(15, 433, 161)

	};

	/**
	 * Flagged blocker for tag 11 with zero coordinates; tag 11's spot is at (249, 231).
	 */
	static final Spot[] blockers = { new Spot(11, 0, 0, true)

	};
	

}
