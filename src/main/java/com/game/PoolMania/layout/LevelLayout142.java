/*
 * Static layout data: a size vector, fifteen numbered Spot entries, and six extras: four
 * positioned Spots numbered 14 and 1, and two four-argument Spots flagged false.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout142 {
	static final Vector2 size = new Vector2(284, 160);
	/**
	 * The x values pair around 284: 116 + 451 and 175 + 392 both give 567, and entries 4, 8 and 12
	 * sit at x 284.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	116,	213),
		new Spot(2 ,	175,	102),
		new Spot(3 ,	218,	259),
		new Spot(4 ,	284,	243),
		new Spot(5 ,	349,	259),
		new Spot(6 ,	392,	102),
		new Spot(7 ,	451,	213),
		new Spot(8 ,	284,	21),
		new Spot(9 ,	139,	68),
		new Spot(10,	168,	229),
		new Spot(11,	226,	82),
		new Spot(12,	284,	74),
		new Spot(13,	341,	82),
		new Spot(14,	399,	229),
		new Spot(15,	429,	68),
	};
	/**
	 * Repeated numbers come in pairs that mirror across x 284 on a single y, since 207 + 361 = 568
	 * and 43 + 525 = 568.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14,207, 152),
		new Spot(14,361, 152),
		new Spot(1 , 43, 160),
		new Spot(1 , 525, 160),
		new Spot(4 ,0, 0, false),
		new Spot(5 ,0, 0, false),
	};
}
