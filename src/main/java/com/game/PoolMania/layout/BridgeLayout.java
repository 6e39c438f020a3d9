/*
 * Holds one fixed arrangement: a size, eleven tagged spots and one positioned blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class BridgeLayout {

	static final Vector2 size = new Vector2(283, 161);

	/**
	 * Array order is not tag order: index 1 holds tag 9, so finding a tag means searching, not
	 * indexing.
	 */
	static final Spot[] spots = { new Spot(1, 32, 161), new Spot(9, 83, 72), new Spot(10, 83, 249), new Spot(2, 186, 72), new Spot(3, 186, 249),
			new Spot(11, 237, 160), new Spot(4, 329, 160), new Spot(12, 432, 72), new Spot(8, 432, 161), new Spot(13, 432, 249),
			new Spot(5, 535, 161)

	};

	static final Spot[] blockers = { new Spot(1, 133, 161)

	};
	

}
