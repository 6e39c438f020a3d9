/*
 * Static layout data: a size vector, fifteen numbered Spot entries, and three extras that mix two
 * positioned Spots with one four-argument Spot flagged true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout112 {
	static final Vector2 size = new Vector2(284, 160);
	/**
	 * The y values pair across 160: 124 and 196 sum to 320, and 105 and 214 sum to 319.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	133, 160),
		new Spot(2 ,	168, 124),
		new Spot(3 ,	168, 196),
		new Spot(4 ,	211, 105),
		new Spot(5 ,	211, 214),
		new Spot(6 ,	253, 124),
		new Spot(7 ,	253, 196),
		new Spot(8 ,	90 , 160),
		new Spot(9 ,	306, 105),
		new Spot(10,	306, 214),
		new Spot(11,	361, 83 ),
		new Spot(12,	361, 238),
		new Spot(13,	416, 105),
		new Spot(14,	416, 214),
		new Spot(15,	439, 160),
	};
	/**
	 * Both positioned extras sit on y 160, the same row as entries 1, 8 and 15.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14, 211, 160),
		new Spot(10, 0, 0, true),
		new Spot(1 , 361, 160),
	};
}
