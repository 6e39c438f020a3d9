/*
 * Holds a tight cluster of nine tagged spots with fractional coordinates, plus a size and one
 * blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class ChevronLayout {

	static final Vector2 size = new Vector2(133, 160.2f);

	/**
	 * Not in tag order; index 2 holds tag 9.
	 */
	static final Spot[] spots = { new Spot(1, 392, 161), new Spot(2, 411, 149), new Spot(9, 411, 173), new Spot(10, 430.6f, 137.9f),
			new Spot(8, 430.6f, 161), new Spot(3, 430.6f, 183.2f), new Spot(4, 450.4f, 149.2f), new Spot(11, 450.4f, 173.3f),
			new Spot(12, 469.8f, 161)

	};

	static final Spot[] blockers = { new Spot(1, 281, 161)

	};
	

}
