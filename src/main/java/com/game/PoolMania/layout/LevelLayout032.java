/*
 * Static layout data: a size vector, eleven numbered Spot entries, and one extra Spot that reuses
 * number 1 at its own coordinates.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout032 {
	static final Vector2 size = new Vector2(283, 230);
	
	static final Spot[]	balls = new Spot[]{
		new Spot(1,	238, 78),
		new Spot(2,	238, 168),
		new Spot(3,	283, 187),
		new Spot(4,	328, 78),
		new Spot(5,	328, 168),
		new Spot(8,	283, 24),
		new Spot(9,	141, 123),
		new Spot(10,	180, 248),
		new Spot(11,	283, 60),
		new Spot(12,	385, 248),
		new Spot(13,	425, 123),
	};
	
	/**
	 * This extra's x of 283 matches the x of entries 3, 8 and 11.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(1,	283, 123),
	};
}
