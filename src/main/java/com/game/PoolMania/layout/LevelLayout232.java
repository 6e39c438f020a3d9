/*
 * Static layout data: a size vector, eleven numbered Spot entries, and an empty extras array.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout232 {
	static final Vector2 size = new Vector2(283, 249);
	/**
	 * Entries 3, 8 and 11 sit at x 283, and the pairs around them sum to nearly twice that: 184 +
	 * 384 = 568 and 216 + 351 = 567.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	184, 	223),
		new Spot(2 ,	216, 	68),
		new Spot(3 ,	283, 	195),
		new Spot(4 ,	351, 	68),
		new Spot(5 ,	384, 	223),
		new Spot(8 ,	283, 	160),
		new Spot(9 ,	133, 	160),
		new Spot(10,	269, 	177),
		new Spot(11,	283, 	136),
		new Spot(12,	299, 	177),
		new Spot(13,	431, 	160),
	};
	static final Spot[] extras = new Spot[]{
	};
}
