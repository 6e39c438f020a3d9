/*
 * Holds one fixed arrangement: a size, fifteen spots tagged 1 through 15, and one blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class CrownLayout {

	static final Vector2 size = new Vector2(311, 233);

	static final Spot[] spots = { new Spot(1, 136, 228), new Spot(2, 221, 97), new Spot(3, 283, 35), new Spot(4, 283, 160),
			new Spot(5, 283, 223), new Spot(6, 346, 97), new Spot(7, 431, 228), new Spot(8, 257, 233), new Spot(9, 200, 244),
			new Spot(10, 238, 52), new Spot(11, 238, 141), new Spot(12, 283, 97), new Spot(13, 327, 52), new Spot(14, 327, 141),
			new Spot(15, 367, 244)

	};

	/**
	 * Unflagged blocker for tag 12 at zero coordinates; tag 12 also has a spot at (283, 97).
	 */
	static final Spot[] blockers = { new Spot(12, 0, 0)

	};
	

}
