/*
 * Static layout data: a size vector, eleven numbered Spot entries, and one positioned extra
 * numbered 14.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout242
{
	static final Vector2 size = new Vector2(133, 160);
	/**
	 * Entries pair by y across 160, with 148 and 172, 112 and 208, and 60 and 260 each summing to
	 * 320.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	217, 	148),
		new Spot(2 ,	247, 	112),
		new Spot(3 ,	321, 	112),
		new Spot(4 ,	351, 	148),
		new Spot(5 ,	284, 	60),
		new Spot(8 ,	431, 	160),
		new Spot(9 ,	217, 	172),
		new Spot(10,	247, 	208),
		new Spot(11,	321, 	208),
		new Spot(12,	351, 	172),
		new Spot(13,	284, 	260),
	};
	/**
	 * The extra sits at 284, 160, which is the x of entries 5 and 13 and the y of entry 8.
	 */
	static final Spot[] extras = new Spot[]{
		new Spot(14, 284, 160),
	};
}
