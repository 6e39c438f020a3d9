/*
 * Sets a size, eleven tagged spots and one blocker.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class SideLayout {

	static final Vector2 size = new Vector2(284, 21);

	static final Spot[] spots = { new Spot(1, 207, 112), new Spot(2, 169, 136), new Spot(3, 134, 161),
			new Spot(4, 207, 209), new Spot(5, 170, 235), new Spot(8, 284, 161), new Spot(9, 356, 112),
			new Spot(10, 393, 136), new Spot(11, 432, 161), new Spot(12, 356, 209), new Spot(13, 393, 235)

	};

	/**
	 * Tag 1 again, at (284, 88), separate from its spot at (207, 112).
	 */
	static final Spot[] blockers = { new Spot(1, 284, 88)

	};
	

}
