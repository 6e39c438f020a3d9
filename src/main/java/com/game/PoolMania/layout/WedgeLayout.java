/*
 * Sets a size, nine tagged spots and four flagged blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class WedgeLayout {

	static final Vector2 size = new Vector2(272, 105);

	static final Spot[] spots = { new Spot(1, 210, 71), new Spot(2, 253, 249), new Spot(3, 312, 249),
			new Spot(4, 355, 71), new Spot(8, 296, 105), new Spot(9, 185, 221), new Spot(10, 193, 171),
			new Spot(11, 375, 171), new Spot(12, 383, 221)

	};

	/**
	 * Tags 2, 4, 3 and 11 in unsorted order, all flagged with zero coordinates; each tag also has
	 * a spot.
	 */
	static final Spot[] blockers = { new Spot(2, 0, 0, true), new Spot(4, 0, 0, true), new Spot(3, 0, 0, true),
			new Spot(11, 0, 0, true)

	};
	

}
