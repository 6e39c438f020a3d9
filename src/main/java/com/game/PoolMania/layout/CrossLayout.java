/*
 * Sets a size and fifteen spots in two groups, with no blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class CrossLayout {

	static final Vector2 size = new Vector2(134, 161);

	/**
	 * The groups repeat across x: tag 1 is at (134, 99) and tag 9 at (432, 99), 298 apart.
	 */
	static final Spot[] spots = { new Spot(1, 134, 99), new Spot(2, 134, 136), new Spot(3, 109, 161), new Spot(4, 160, 161),
			new Spot(5, 134, 186), new Spot(6, 82, 210), new Spot(7, 186, 210), new Spot(8, 432, 161), new Spot(9, 432, 99),
			new Spot(10, 432, 136), new Spot(11, 407, 161), new Spot(12, 458, 161), new Spot(13, 432, 186), new Spot(14, 380, 210),
			new Spot(15, 484, 210)

	};

	/**
	 * Null rather than empty, so a loop over it needs a null check.
	 */
	static final Spot[] blockers = null;
	

}
