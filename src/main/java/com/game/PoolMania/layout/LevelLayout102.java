/*
 * Static layout data: a size vector, fifteen numbered Spot entries (ten of them packed between x
 * 411 and 471), and three extras that use only the four-argument form.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout102 {
	static final Vector2 size = new Vector2(133, 160);
	/**
	 * Entries 3 and 4 (y 148 and 171) and entries 11 and 12 (y 126 and 194) straddle y 160, their
	 * y values summing to 319 and 320.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,		284,	54),
		new Spot(2 ,		348,	230),
		new Spot(3 ,		411,	148),
		new Spot(4 ,		411,	171),
		new Spot(5 ,	    431,	137),
		new Spot(6 ,		431,	183),
		new Spot(7 ,		471,	160),
		new Spot(8 ,		284,	160),
		new Spot(9 ,		284,	266),
		new Spot(10,		348,	90),
		new Spot(11,		411,	126),
		new Spot(12,		411,	194),
		new Spot(13,		431,	160),
		new Spot(14,		452,	148),
		new Spot(15,		452,	171),
	};
	/**
	 * Each extra passes 0, 0 and true, and numbers 2, 5 and 6 also have entries in balls.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(2, 0, 0, true),
		new Spot(5, 0, 0, true),
		new Spot(6, 0, 0, true),
	};
}
