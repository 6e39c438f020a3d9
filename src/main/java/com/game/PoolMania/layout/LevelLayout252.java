/*
 * Static layout data: a size vector, twelve numbered Spot entries, and one four-argument extra
 * numbered 7 flagged true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout252 {
	static final Vector2 size = new Vector2(283, 160);
	/**
	 * The x values pair across about 282: 55 + 510, 133 + 431 and 202 + 362 sum to 565, 564 and
	 * 564.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	55, 	160),
		new Spot(2 ,	133, 	105),
		new Spot(3 ,	133, 	215),
		new Spot(4 ,	431, 	105),
		new Spot(5 ,	431, 	215),
		new Spot(6 ,	510, 	160),
		new Spot(9 ,	133, 	160),
		new Spot(10,	202, 	75),
		new Spot(11,	202, 	244),
		new Spot(12,	362, 	75),
		new Spot(13,	362, 	244),
		new Spot(14,	431, 	160),
	};
	/**
	 * Number 7 has no entry in balls, so this extra does not repeat a ball number.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(7, 0, 0, true),
	};
}
