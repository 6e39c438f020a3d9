/*
 * Static layout data: a size vector, fifteen numbered Spot entries, and three extras that all use
 * the four-argument form with 0, 0 coordinates.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout122 {
	static final Vector2 size = new Vector2(346, 145);
	/**
	 * Entries 7, 8, 9 and 12 share the middle row at y 145, which matches the second component of
	 * the size vector.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	97 , 39 ),
		new Spot(2 ,	97 , 252),
		new Spot(3 ,	284, 104),
		new Spot(4 ,	284, 186),
		new Spot(5 ,	412, 87 ),
		new Spot(6 ,	412, 204),
		new Spot(7 ,	435, 145),
		new Spot(8 ,	222, 145),
		new Spot(9 ,	133, 145),
		new Spot(10,	155, 87 ),
		new Spot(11,	155, 204),
		new Spot(12,	284, 145),
		new Spot(13,	284, 241),
		new Spot(14,	474, 39 ),
		new Spot(15,	474, 252),
	};
	/**
	 * The flag differs per entry, false for 10 and true for 12 and 13, so the four-argument form
	 * does not always carry true.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(10, 0, 0, false),
		new Spot(12, 0, 0, true),
		new Spot(13, 0, 0, true),
	};
}
