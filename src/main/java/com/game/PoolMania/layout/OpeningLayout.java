/*
 * Holds one fixed arrangement: a size, thirteen tagged spots lacking tags 7 and 15, and one
 * blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class OpeningLayout {

	static final Vector2 size = new Vector2(283, 30);

	static final Spot[] spots = { new Spot(1, 133, 106), new Spot(2, 133, 181), new Spot(3, 214, 48),
			new Spot(4, 354, 48), new Spot(5, 431, 106), new Spot(6, 431, 181), new Spot(8, 283, 240),
			new Spot(9, 122, 143), new Spot(10, 231, 94), new Spot(11, 263, 229), new Spot(12, 304, 229),
			new Spot(13, 336, 94), new Spot(14, 446, 143)

	};

	/**
	 * Positioned blocker for tag 1 at (283, 160), apart from tag 1's spot at (133, 106).
	 */
	static final Spot[] blockers = { new Spot(1, 283, 160)

	};
	

}
