/*
 * Static layout data: a size vector, ten numbered Spot entries in which no x or y value repeats,
 * and an empty extras array.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout192 {
	static final Vector2 size = new Vector2(442, 53);
	/**
	 * Numbers 1 to 5 and 9 to 13 are used, so 6, 7, 8, 14 and 15 have no entries.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	119, 	264),
		new Spot(2 ,	163, 	139),
		new Spot(3 ,	247, 	177),
		new Spot(4 ,	381, 	115),
		new Spot(5 ,	401, 	251),
		new Spot(9 ,	184, 	219),
		new Spot(10,	236, 	123),
		new Spot(11,	313, 	133),
		new Spot(12,	323, 	186),
		new Spot(13,	385, 	63),
	};
	static final Spot[] extras = new Spot[]{
	};
}
