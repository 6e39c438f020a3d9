/*
 * Sets a size, eleven tagged spots packed around x 284, and one blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class KiteLayout {

	static final Vector2 size = new Vector2(284, 160);

	static final Spot[] spots = { new Spot(1, 284, 50), new Spot(2, 272, 94), new Spot(3, 296, 94), new Spot(4, 284, 113),
			new Spot(5, 199, 160), new Spot(8, 284, 74), new Spot(9, 259, 74), new Spot(10, 308, 74), new Spot(11, 242, 125),
			new Spot(12, 326, 125), new Spot(13, 368, 160)

	};

	/**
	 * Three-argument form, so no flag is passed; tag 4's spot is at (284, 113).
	 */
	static final Spot[] blockers = { new Spot(4, 0, 0)

	};
	

}
