/*
 * Static layout data: a size vector, nine numbered Spot entries, and one four-argument extra
 * numbered 4 with 0, 0 and true.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout172
{
	static final Vector2 size = new Vector2(192, 160);
	/**
	 * Entries 3 and 10 share x 283, with entries 2 and 4 on either side at 205 and 362.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	89 , 160),
		new Spot(2 ,	205, 15 ),
		new Spot(3 ,	283, 55 ),
		new Spot(4 ,	362, 15 ),
		new Spot(8 ,	373, 	160),
		new Spot(9 ,	133, 306),
		new Spot(10,	283, 265),
		new Spot(11,	431, 306),
		new Spot(12,	477, 160),
	};
	static final Spot[] extras = new Spot[]{
		new Spot(4 ,	0, 0, true),
	};
}
