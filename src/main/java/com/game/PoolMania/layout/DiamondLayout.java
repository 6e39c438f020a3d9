/*
 * Holds one fixed arrangement: a size, fifteen spots tagged 1 through 15, and two blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class DiamondLayout {

	static final Vector2 size = new Vector2(133, 160);

	static final Spot[] spots = { new Spot(1, 333, 284), new Spot(2, 370, 108), new Spot(3, 384, 143),
			new Spot(4, 431, 273), new Spot(5, 478, 143), new Spot(6, 492, 108), new Spot(7, 528, 284),
			new Spot(8, 431, 160), new Spot(9, 375, 249), new Spot(10, 387, 57), new Spot(11, 400, 194),
			new Spot(12, 431, 83), new Spot(13, 461, 194), new Spot(14, 474, 57), new Spot(15, 486, 249)

	};

	/**
	 * Both use the flagged constructor with zero coordinates, for tags 8 and 12, each of which
	 * also has a spot.
	 */
	static final Spot[] blockers = { new Spot(8, 0, 0, true), new Spot(12, 0, 0, true)

	};
	

}
