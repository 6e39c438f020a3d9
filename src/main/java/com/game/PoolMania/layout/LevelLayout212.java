/*
 * Static layout data: a size vector, eleven numbered Spot entries clustered between x 242 and 368,
 * and an empty extras array.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout212 {
	static final Vector2 size = new Vector2(133, 160);
	/**
	 * Entries 1, 8 and 13 share y 160. Pairs such as 4 and 5 (147, 171) and 9 and 10 (95, 224) sit
	 * on either side of it.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	272, 	160),
		new Spot(2 ,	313, 	136),
		new Spot(3 ,	313, 	181),
		new Spot(4 ,	349, 	147),
		new Spot(5 ,	349, 	171),
		new Spot(8 ,	313, 	160),
		new Spot(9 ,	242, 	95),
		new Spot(10,	242, 	224),
		new Spot(11,	293, 	147),
		new Spot(12,	293, 	171),
		new Spot(13,	368, 	160),
	};
	static final Spot[] extras = new Spot[]{
	};
}
