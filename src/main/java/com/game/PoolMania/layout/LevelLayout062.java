/*
 * Static layout data: a size vector, fifteen Spot entries numbered 1 through 15, and two extras,
 * one positioned and one built with the four-argument form.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout062 {
	static final Vector2 size = new Vector2(67, 160);
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	133, 160),
		new Spot(2 ,	284, 214),
		new Spot(3 ,	365, 124),
		new Spot(4 ,	365, 196),
		new Spot(5 ,	435, 88 ),
		new Spot(6 ,	435, 232),
		new Spot(7 ,	284, 62 ),
		new Spot(8 ,	500, 160),
		new Spot(9 ,	284, 258),
		new Spot(10,	133, 88),
		new Spot(11,	133, 232),
		new Spot(12,	203, 124),
		new Spot(13,	203, 196),
		new Spot(14,	284, 106),
		new Spot(15,435, 160),
	};
	/**
	 * The first extra carries its own coordinates, while the second passes 0, 0 and true. Both
	 * reuse numbers (14 and 11) that are found in balls.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14, 284, 160),
		new Spot(11 , 0, 0, true),
	};
}
