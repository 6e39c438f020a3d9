/*
 * Sets a size, thirteen tagged spots spread from x 12 to 554, and two blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class SplitLayout {

	static final Vector2 size = new Vector2(133, 160);

	static final Spot[] spots = { new Spot(1, 12, 160), new Spot(2, 37, 268), new Spot(3, 53, 283), new Spot(4, 233, 160),
			new Spot(5, 388, 308), new Spot(6, 542, 28), new Spot(8, 431, 160), new Spot(9, 32, 289), new Spot(10, 176, 11),
			new Spot(11, 332, 160), new Spot(12, 521, 33), new Spot(13, 536, 49), new Spot(14, 554, 160)

	};

	/**
	 * Both use the four-argument constructor, with the flag passed explicitly as false and zero
	 * coordinates.
	 */
	static final Spot[] blockers = { new Spot(3, 0, 0, false), new Spot(12, 0, 0, false)

	};
	

}
