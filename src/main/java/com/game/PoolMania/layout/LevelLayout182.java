/*
 * Static layout data: a size vector, ten numbered Spot entries, and an empty extras array.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout182
{
	static final Vector2 size = new Vector2(72, 160);
	/**
	 * Entries 1, 2, 5 and 13 share y 160. Pairs such as 9 and 10 (148, 171) and 3 and 4 (113, 207)
	 * straddle that row.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	177, 	160),
		new Spot(2 ,	394, 	160),
		new Spot(3 ,	513, 	113),
		new Spot(4 ,	513, 	207),
		new Spot(5 ,	532, 	160),
		new Spot(9 ,	284, 	148),
		new Spot(10,	284, 	171),
		new Spot(11,	394, 	135),
		new Spot(12,	394, 	183),
		new Spot(13,	472, 	160),
	};
	static final Spot[] extras = new Spot[]{
	};
}
