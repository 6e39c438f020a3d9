/*
 * Level data read by LevelTable at index 4: a size vector and eleven Spot entries, matching
 * ballCounts[4] of 11.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelFive {
	static final Vector2 size = new Vector2(133, 159);
	/**
	 * The integers run from 1 to 13 but skip 6 and 7.
	 */
	static final Spot[] slots = {
		new Spot( 1, 269.0f, 159.0f),
		new Spot( 2, 355.0f, 109.0f),
		new Spot( 3, 355.0f, 209.0f),
		new Spot( 4, 431.0f, 159.0f),
		new Spot( 5, 482.0f, 159.0f),
		new Spot( 8, 328.0f, 159.0f),
		new Spot( 9, 310.0f, 127.0f),
		new Spot(10, 310.0f, 191.0f),
		new Spot(11, 381.0f,  65.0f),
		new Spot(12, 381.0f, 159.0f),
		new Spot(13, 381.0f, 253.0f)
	};
}
