/*
 * Static layout data: a size vector, fifteen numbered Spot entries, and two positioned extras
 * numbered 14 and 1.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout092 {
	static final Vector2 size = new Vector2(283, 160);
	/**
	 * Entries that pair across y 160 sum to 320, as with 124 + 196, 81 + 239, 88 + 232 and 52 +
	 * 268.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	133, 124),
		new Spot(2 ,	133, 196),
		new Spot(3 ,	197, 81 ),
		new Spot(4 ,	197, 239),
		new Spot(5 ,	358, 160),
		new Spot(6 ,	489, 160),
		new Spot(7 ,	546, 160),
		new Spot(8 ,	58 , 160),
		new Spot(9 ,	208, 160),
		new Spot(10,	354, 124),
		new Spot(11,	354, 196),
		new Spot(12,	425, 88 ),
		new Spot(13,	425, 232),
		new Spot(14,	495, 52 ),
		new Spot(15,	495, 268),
	};
	/**
	 * Both extras lie on y 160, the row also used by entries 5, 6, 7, 8 and 9.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14,	133, 160),
		new Spot(1 ,	431, 160),
	};
}
