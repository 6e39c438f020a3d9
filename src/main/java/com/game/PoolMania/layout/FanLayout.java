/*
 * Holds one fixed arrangement: a size, thirteen tagged spots and two blockers of different forms.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class FanLayout {

	static final Vector2 size = new Vector2(337, 160);

	static final Spot[] spots = { new Spot(1, 83, 307), new Spot(2, 133, 103), new Spot(3, 133, 287), new Spot(4, 175, 69),
			new Spot(5, 378, 120), new Spot(6, 378, 200), new Spot(8, 77, 160), new Spot(9, 83, 12), new Spot(10, 133, 33),
			new Spot(11, 133, 217), new Spot(12, 175, 250), new Spot(13, 431, 96), new Spot(14, 431, 224)

	};

	/**
	 * The first blocker is positioned with no flag; the second is flagged with zero coordinates.
	 */
	static final Spot[] blockers = { new Spot(1, 133, 160), new Spot(11, 0, 0, true)

	};
	

}
