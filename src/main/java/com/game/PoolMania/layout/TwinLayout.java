/*
 * Sets a size, eleven tagged spots and two blockers.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class TwinLayout {

	static final Vector2 size = new Vector2(431, 258);

	static final Spot[] spots = { new Spot(1, 36, 160), new Spot(2, 133, 258), new Spot(3, 231, 160), new Spot(4, 362, 91),
			new Spot(5, 500, 91), new Spot(8, 133, 63), new Spot(9, 64, 229), new Spot(10, 201, 229), new Spot(11, 333, 160),
			new Spot(12, 431, 63), new Spot(13, 529, 160)

	};

	/**
	 * Tag 1 twice, at (133, 160) and (431, 160), on the same y as tag 1's spot at (36, 160).
	 */
	static final Spot[] blockers = { new Spot(1, 133, 160), new Spot(1, 431, 160)

	};
	

}
