/*
 * Static layout data: a size vector, nine numbered Spot entries, and an empty extras array.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout162 {
	static final Vector2 size = new Vector2(284, 56);
	/**
	 * The x values pair across 283.5, for example 206 + 361 = 567 and 141 + 426 = 567, with entry
	 * 8 alone at 284.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	206,	31),
		new Spot(2 ,	141,	75),
		new Spot(3 ,	143,	153),
		new Spot(4 ,	199,	219),
		new Spot(8 ,	284,	262),
		new Spot(9 ,	361,	31),
		new Spot(10,	426,	75),
		new Spot(11,	424,	153),
		new Spot(12,	368,	219),
	};
	
	static final Spot[] extras = new Spot[]{
	};
}
