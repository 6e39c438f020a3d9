/*
 * Holds one fixed arrangement: a size and fifteen spots tagged 1 through 15.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class GridLayout {

	static final Vector2 size = new Vector2(327, 160);

	static final Spot[] spots = { new Spot(1, 133, 78), new Spot(2, 133, 160), new Spot(3, 133, 242), new Spot(4, 210, 111),
			new Spot(5, 210, 209), new Spot(6, 397, 92), new Spot(7, 397, 228), new Spot(8, 240, 160), new Spot(9, 171, 92),
			new Spot(10, 171, 228), new Spot(11, 357, 111), new Spot(12, 357, 209), new Spot(13, 431, 78), new Spot(14, 431, 160),
			new Spot(15, 431, 242)

	};

	/**
	 * Empty rather than null, so a loop over it simply runs zero times without a null check.
	 */
	static final Spot[] blockers = new Spot[0];
	

}
