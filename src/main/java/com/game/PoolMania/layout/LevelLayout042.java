/*
 * Static layout data: a size vector, thirteen numbered Spot entries with coordinates, and a single
 * extra Spot numbered 1.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout042 {
	static final Vector2 size = new Vector2(134, 160);
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	241,	28),
		new Spot(2 ,	319,	54),
		new Spot(3 ,	376,	104),
		new Spot(4 ,	376,	218),
		new Spot(5 ,	488,	104),
		new Spot(6 ,	488,	218),
		new Spot(8 ,	284,	160),
		new Spot(9 ,	241,	292),
		new Spot(10,	319,	268),
		new Spot(11,	352,	160),
		new Spot(12,	432,	81),
		new Spot(13,	432,	241),
		new Spot(14,	512,	160),
	};
	/**
	 * Its y of 160 equals the y of entries 8, 11 and 14, and its x of 432 matches entries 12 and
	 * 13.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(1,	432,	160),
	};
}
