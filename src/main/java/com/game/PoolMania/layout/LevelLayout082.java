/*
 * Static layout data: a size vector, thirteen numbered Spot entries, and two extras that both
 * carry number 14 at separate coordinates.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout082 {
	static final Vector2 size = new Vector2(283, 261);
	/**
	 * The x values pair around one center: 57 with 508, 203 with 362 and 256 with 309 each sum to
	 * 565, while entry 8 sits at 283.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	57 , 209),
		new Spot(2 ,	203, 203),
		new Spot(3 ,	256, 98 ),
		new Spot(4 ,	309, 98 ),
		new Spot(5 ,	362, 203),
		new Spot(6 ,	508, 209),
		new Spot(8 ,	283, 45 ),
		new Spot(9 ,	96 , 247),
		new Spot(10,	163, 243),
		new Spot(11,	229, 151),
		new Spot(12,	336, 151),
		new Spot(13,	403, 243),
		new Spot(14,	469, 247),
	};
	
	/**
	 * Number 14 appears twice. Since 129 + 437 = 566 and both use y 166, the pair sits at nearly
	 * mirrored x positions.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14, 129, 166),
		new Spot(14, 437, 166),
	};
}
