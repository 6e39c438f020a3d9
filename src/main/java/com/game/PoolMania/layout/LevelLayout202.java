/*
 * Static layout data: a size vector, ten numbered Spot entries, and one four-argument extra
 * numbered 11 flagged true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout202
{
	static final Vector2 size = new Vector2(283, 86);
	/**
	 * Entries 3 and 11 share x 283. Pairs such as 2 and 4 (241, 327) and 9 and 13 (133, 431) sum
	 * to 568 and 564.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	198, 	200),
		new Spot(2 ,	241, 	119),
		new Spot(3 ,	283, 	219),
		new Spot(4 ,	327, 	119),
		new Spot(5 ,	370, 	200),
		new Spot(9 ,	133, 	137),
		new Spot(10,	254, 	47),
		new Spot(11,	283, 	160),
		new Spot(12,	312, 	47),
		new Spot(13,	431, 	137),
	};
	static final Spot[] extras = new Spot[]{
		new Spot(11, 0, 0, true),
	};
}
