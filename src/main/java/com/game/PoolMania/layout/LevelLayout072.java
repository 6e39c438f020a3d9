/*
 * Static layout data: a size vector, thirteen numbered Spot entries without 7 or 15, and two
 * extras, one flagged true at 0, 0 and one positioned.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout072 {
	static final Vector2 size = new Vector2(133, 160);
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	222,	93),
		new Spot(2 ,	222,	227),
		new Spot(3 ,	284,	87),
		new Spot(4 ,	284,	233),
		new Spot(5 ,	346,	93),
		new Spot(6 ,	346,	227),
		new Spot(8 ,	435,	160),
		new Spot(9 ,	165,	114),
		new Spot(10,	165,	206),
		new Spot(11,	192,	45),
		new Spot(12,	375,	45),
		new Spot(13,	403,	114),
		new Spot(14,	403,	206),
	};
	/**
	 * The positioned extra sits at 284, 160, on the same x as entries 3 (284, 87) and 4 (284, 233)
	 * and between them.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(10, 0, 0, true),
		new Spot(1 , 284, 160),
	};
}
