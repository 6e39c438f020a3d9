/*
 * Static layout data: a size vector, thirteen numbered Spot entries, and one positioned extra
 * numbered 14, a number that also has an entry in balls.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout28
{
	static final Vector2 size = new Vector2(133, 160);
	/**
	 * The y values pair across about 160: 72 + 247, 117 + 203, 136 + 183 and 148 + 171 each sum to
	 * 319 or 320.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	360,	72),
		new Spot(2 ,	360,	117),
		new Spot(3 ,	391,	136),
		new Spot(4 ,	411,	49),
		new Spot(5 ,	411,	148),
		new Spot(6 ,	499,	171),
		new Spot(8 ,	391,	160),
		new Spot(9 ,	360,	203),
		new Spot(10,	360,	247),
		new Spot(11,	391,	183),
		new Spot(12,	411,	171),
		new Spot(13,	411,	271),
		new Spot(14,	499,	148),
	};
	
	/**
	 * The extra shares y 160 with entry 8 and lies beyond 499, the largest x in balls.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14, 542, 160),
	};
}
