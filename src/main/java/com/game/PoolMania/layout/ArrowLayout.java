/*
 * Holds one fixed arrangement as package-visible constants: a size, thirteen tagged coordinate
 * spots and two blocker entries.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class ArrowLayout {

	static final Vector2 size = new Vector2(283, 29);

	static final Spot[] spots = { new Spot(1, 184, 160), new Spot(2, 237, 224), new Spot(3, 251, 72),
			new Spot(4, 317, 72), new Spot(5, 330, 224), new Spot(6, 383, 160), new Spot(8, 283, 236),
			new Spot(9, 195, 196), new Spot(10, 199, 244), new Spot(11, 218, 116), new Spot(12, 350, 116),
			new Spot(13, 368, 244), new Spot(14, 373, 196)

	};

	/**
	 * Mixes a positioned entry for tag 1 with a flagged entry for tag 4 whose coordinates are both
	 * zero.
	 */
	static final Spot[] blockers = { new Spot(1, 283, 160), new Spot(4, 0, 0, true)

	};
	

}
