/*
 * Sets a size and fifteen spots in columns roughly 75 apart in x, with no blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LadderLayout {

	static final Vector2 size = new Vector2(58, 161);

	/**
	 * Listed column by column, not by tag: index 0 holds tag 9.
	 */
	static final Spot[] spots = { new Spot(9, 134, 53), new Spot(1, 134, 160), new Spot(10, 134, 267), new Spot(2, 209, 107),
			new Spot(11, 209, 214), new Spot(12, 284, 53), new Spot(8, 284, 160), new Spot(3, 284, 267), new Spot(4, 359, 107),
			new Spot(13, 359, 214), new Spot(5, 436, 53), new Spot(14, 436, 160), new Spot(6, 436, 267), new Spot(15, 511, 107),
			new Spot(7, 511, 214)

	};

	static final Spot[] blockers = null;
	

}
