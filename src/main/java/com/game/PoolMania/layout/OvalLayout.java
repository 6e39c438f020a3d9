/*
 * Sets a size and eleven tagged spots, with the blocker field left null.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class OvalLayout {

	static final Vector2 size = new Vector2(236, 113);

	static final Spot[] spots = { new Spot(1, 152, 160), new Spot(2, 189, 67), new Spot(3, 283, 29), new Spot(4, 377, 67),
			new Spot(5, 415, 160), new Spot(8, 330, 113), new Spot(9, 189, 253), new Spot(10, 236, 206), new Spot(11, 283, 292),
			new Spot(12, 330, 206), new Spot(13, 377, 253)

	};

	/**
	 * Null, so any loop over it needs a null check.
	 */
	static final Spot[] blockers = null;
	

}
