/*
 * Sets a size and thirteen tagged spots without tags 7 and 15.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class PairLayout {

	static final Vector2 size = new Vector2(284, 268);

	static final Spot[] spots = { new Spot(1, 182, 52), new Spot(2, 182, 89), new Spot(3, 200, 228), new Spot(4, 367, 228),
			new Spot(5, 385, 52), new Spot(6, 385, 89), new Spot(8, 284, 160), new Spot(9, 90, 160), new Spot(10, 222, 70),
			new Spot(11, 240, 249), new Spot(12, 327, 249), new Spot(13, 345, 70), new Spot(14, 478, 160)

	};

	/**
	 * Null rather than an empty array; code reading it must test for null.
	 */
	static final Spot[] blockers = null;
	

}
