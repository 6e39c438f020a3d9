/*
 * Sets a size, eleven tagged spots and two blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class TrackLayout {

	static final Vector2 size = new Vector2(134, 161);

	/**
	 * Listed by increasing x, not by tag: index 2 holds tag 9.
	 */
	static final Spot[] spots = { new Spot(1, 31, 161), new Spot(2, 134, 72), new Spot(9, 194, 161), new Spot(10, 271, 161),
			new Spot(3, 282, 140), new Spot(11, 282, 181), new Spot(4, 294, 161), new Spot(5, 372, 161), new Spot(8, 432, 161),
			new Spot(12, 432, 249), new Spot(13, 535, 161)

	};

	/**
	 * Both blockers use tag 1, at different positions.
	 */
	static final Spot[] blockers = { new Spot(1, 98, 249), new Spot(1, 468, 73)

	};
	

}
