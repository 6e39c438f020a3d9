/*
 * Sets a size and fifteen spots, with blockers left null.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RowLayout {

	static final Vector2 size = new Vector2(134, 160);

	/**
	 * Ordered by x rather than tag: index 0 holds tag 8 at x 299, the smallest x.
	 */
	static final Spot[] spots = { new Spot(8, 299, 160), new Spot(9, 343, 119), new Spot(1, 343, 160), new Spot(10, 343, 201),
			new Spot(2, 386, 78), new Spot(11, 386, 160), new Spot(3, 386, 245), new Spot(4, 431, 160), new Spot(12, 451, 111),
			new Spot(13, 451, 209), new Spot(5, 475, 160), new Spot(6, 519, 107), new Spot(7, 519, 215), new Spot(14, 550, 70),
			new Spot(15, 550, 250)

	};

	/**
	 * Null; check before iterating.
	 */
	static final Spot[] blockers = null;
	

}
