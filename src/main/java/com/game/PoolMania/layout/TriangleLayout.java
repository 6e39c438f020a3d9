/*
 * Sets a size, thirteen tagged spots and two flagged blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class TriangleLayout {

	static final Vector2 size = new Vector2(432, 161);

	static final Spot[] spots = { new Spot(1, 89, 260), new Spot(2, 125, 230), new Spot(3, 163, 202),
			new Spot(4, 214, 186), new Spot(5, 270, 142), new Spot(6, 375, 199), new Spot(8, 323, 181),
			new Spot(9, 163, 120), new Spot(10, 270, 177), new Spot(11, 327, 133), new Spot(12, 375, 117),
			new Spot(13, 417, 89), new Spot(14, 453, 59)

	};

	/**
	 * Tags 3 and 6, both flagged with zero coordinates; their spots sit at (163, 202) and (375,
	 * 199).
	 */
	static final Spot[] blockers = { new Spot(3, 0, 0, true), new Spot(6, 0, 0, true)

	};
	

}
