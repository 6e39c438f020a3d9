/*
 * Sets a size, nine tagged spots and two blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class ForkLayout {

	static final Vector2 size = new Vector2(262, 21);

	/**
	 * Tag 4 appears twice, at (134, 232) and (432, 160), so tags are not unique keys here.
	 */
	static final Spot[] spots = { new Spot(9, 134, 160), new Spot(4, 134, 232), new Spot(10, 134, 301), new Spot(11, 284, 51),
			new Spot(8, 284, 160), new Spot(2, 284, 271), new Spot(3, 432, 21), new Spot(12, 432, 91), new Spot(4, 432, 160)

	};

	static final Spot[] blockers = { new Spot(1, 284, 102), new Spot(1, 284, 218)

	};
	

}
