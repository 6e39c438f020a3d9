/*
 * Holds one fixed arrangement: a size, fifteen spots tagged 1 through 15 once each, and a blocker
 * list.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class BowLayout {

	static final Vector2 size = new Vector2(373, 124);

	static final Spot[] spots = { new Spot(1, 160, 75), new Spot(2, 190, 38), new Spot(3, 243, 67), new Spot(4, 283, 210),
			new Spot(5, 325, 67), new Spot(6, 377, 38), new Spot(7, 407, 75), new Spot(8, 194, 124), new Spot(9, 177, 240),
			new Spot(10, 200, 191), new Spot(11, 234, 228), new Spot(12, 283, 97), new Spot(13, 334, 228), new Spot(14, 367, 191),
			new Spot(15, 391, 240)

	};

	/**
	 * A single flagged blocker for tag 11 with both coordinates zero.
	 */
	static final Spot[] blockers = { new Spot(11, 0, 0, true)

	};
	

}
