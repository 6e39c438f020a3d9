/*
 * Static layout data: a size vector, nine numbered Spot entries, and an extras array with no
 * entries.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout152 {
	static final Vector2 size = new Vector2(133, 160);
	/**
	 * Entries 1, 4, 8, 11 and 12 share y 160, while 2 with 3 and 9 with 10 straddle it, each pair
	 * summing to 319.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1,	74, 160),
		new Spot(2,	133,	85),
		new Spot(3,	133,	234),
		new Spot(4,	531, 160),
		new Spot(8,	431, 	160),
		new Spot(9,	33, 118),
		new Spot(10,	33, 201),
		new Spot(11,	233, 160),
		new Spot(12,	332, 160),
	};
	
	static final Spot[] extras = new Spot[]{
	};
}
