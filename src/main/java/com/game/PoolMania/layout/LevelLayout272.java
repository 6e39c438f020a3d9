/*
 * Static layout data: a size vector, twelve numbered Spot entries packed between x 391 and 471,
 * and two four-argument extras flagged true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout272 {
	static final Vector2 size = new Vector2(133, 160);
	/**
	 * Several pairs share an x and have y values summing to 318: 136 with 182 at x 431 and 471,
	 * and 148 with 170 at x 412.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	391, 	160),
		new Spot(2 ,	431, 	136),
		new Spot(3 ,	431, 	182),
		new Spot(4 ,	450, 	170),
		new Spot(5 ,	471, 	136),
		new Spot(6 ,	471, 	182),
		new Spot(9 ,	412, 	148),
		new Spot(10,	412, 	170),
		new Spot(11,	450, 	148),
		new Spot(12,	471, 	113),
		new Spot(13,	471, 	160),
		new Spot(14,	471, 	206),
	};
	/**
	 * Both extras pass 0, 0 and true, and they reuse numbers 5 and 10 from balls.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(5 , 0, 0, true),
		new Spot(10 , 0, 0, true),
	};
}
