/*
 * Holds one fixed arrangement: a size, thirteen tagged spots without tags 7 or 15, and one
 * blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class CornerLayout {

	static final Vector2 size = new Vector2(284, 160);

	static final Spot[] spots = { new Spot(1, 23, 125), new Spot(2, 49, 64), new Spot(3, 108, 39), new Spot(4, 122, 243),
			new Spot(5, 202, 240), new Spot(6, 221, 111), new Spot(8, 160, 78), new Spot(9, 28, 243),
			new Spot(10, 75, 191), new Spot(11, 82, 284), new Spot(12, 117, 114), new Spot(13, 161, 189),
			new Spot(14, 200, 44)

	};

	/**
	 * Built with the three-argument constructor, so no flag is passed, and both coordinates are
	 * zero.
	 */
	static final Spot[] blockers = { new Spot(2, 0, 0)

	};
	

}
