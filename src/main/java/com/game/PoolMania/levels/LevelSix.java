/*
 * Level data read by LevelTable at index 5: a size vector and thirteen Spot entries for integers 1
 * to 14 except 7, matching ballCounts[5].
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelSix {
	static final Vector2 size = new Vector2(284,198);
	/**
	 * The size's 284 equals the first float of the Spot for 8, and its 198 the second float of the
	 * Spot for 2.
	 */
	static final Spot[] slots = {
		new Spot( 1, 174.0f, 273.0f),
		new Spot( 2, 211.0f, 198.0f),
		new Spot( 3, 247.0f, 123.0f),
		new Spot( 4, 302.0f,  85.0f),
		new Spot( 5, 338.0f, 161.0f),
		new Spot( 6, 374.0f, 236.0f),
		new Spot( 8, 284.0f,  48.0f),
		new Spot( 9, 192.0f, 236.0f),
		new Spot(10, 228.0f, 161.0f),
		new Spot(11, 265.0f,  85.0f),
		new Spot(12, 320.0f, 123.0f),
		new Spot(13, 356.0f, 198.0f),
		new Spot(14, 392.0f, 273.0f)
	};
}
