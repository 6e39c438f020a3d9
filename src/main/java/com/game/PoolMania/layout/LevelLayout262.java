/*
 * Static layout data: a size vector, twelve numbered Spot entries that skip 8, and one
 * four-argument extra numbered 11 flagged true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout262 {
	static final Vector2 size = new Vector2(284, 18);
	/**
	 * The x pairs sum to about 568 (146 + 423 = 569, 224 + 344 = 568, 189 + 380 = 569), while
	 * entries 4 and 11 sit at 284.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	146, 	220),
		new Spot(2 ,	185, 	141),
		new Spot(3 ,	224, 	61),
		new Spot(4 ,	284, 	148),
		new Spot(5 ,	344, 	61),
		new Spot(6 ,	383, 	141),
		new Spot(7 ,	423, 	220),
		
		new Spot(9 ,	189, 	297),
		new Spot(10,	233, 	243),
		new Spot(11,	284, 	279),
		new Spot(12,	336, 	243),
		new Spot(13,	380, 	297),
	};
	static final Spot[] extras = new Spot[]{
		new Spot(11, 0, 0, true),
	};
}
