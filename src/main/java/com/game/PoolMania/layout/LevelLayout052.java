/*
 * Static layout data: a size vector, twelve numbered Spot entries, and two extras built with the
 * four-argument constructor, passing zero coordinates and true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout052 {
	static final Vector2 size = new Vector2(284, 160);
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	58 , 72 ),
		new Spot(2 ,	133, 130),
		new Spot(3 ,	208, 72 ),
		new Spot(4 ,	284, 248),
		new Spot(5 ,	359, 130),
		new Spot(6 ,	435, 248),
		new Spot(9 ,	133, 72 ),
		new Spot(10,	208, 189),
		new Spot(11,	284,	72 ),
		new Spot(12,	359,	248),
		new Spot(13,	435,	189),
		new Spot(14,	511,	248),
	};
	
	/**
	 * Both extras reuse numbers 4 and 5, which also appear in balls, and leave their coordinates
	 * at 0, 0.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(4 , 0, 0, true),
		new Spot(5 , 0, 0, true),
	};
}
