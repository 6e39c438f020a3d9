/*
 * Static layout data: a size vector, fifteen numbered Spot entries, and three extras that all
 * carry number 14 at different coordinates.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout132 {
	static final Vector2 size = new Vector2(431, 160);
	/**
	 * Entries that share an x have y values summing to 319, for example 147 + 172, 134 + 185, 122
	 * + 197 and 109 + 210.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	233,	134),
		new Spot(2 ,	233,	185),
		new Spot(3 ,	283,	122),
		new Spot(4 ,	283,	197),
		new Spot(5 ,	333,	160),
		new Spot(6 ,	485,	109),
		new Spot(7 ,	485,	210),
		new Spot(8 ,	526,	160),
		new Spot(9 ,	183,	147),
		new Spot(10,	183,	172),
		new Spot(11,	233,	160),
		new Spot(12,	333,	109),
		new Spot(13,	333,	210),
		new Spot(14,	383,	97),
		new Spot(15,	383,	222),
	};
	/**
	 * Because 85 + 235 = 320, the last two 14s sit equally above and below y 160 at x 431.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14, 133, 160),
		new Spot(14, 431, 85),
		new Spot(14, 431, 235),
	};
}
