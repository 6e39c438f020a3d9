/*
 * Level data read by LevelTable at index 3: a size vector and eleven Spot entries, matching
 * ballCounts[3] of 11.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelFour {
	/**
	 * The second value, 72, equals the second float of the Spot for integer 8.
	 */
	static final Vector2 size = new Vector2(133, 72);
	static final Spot[] slots = {
		new Spot( 1, 133.0f, 235.0f),
		new Spot( 2, 256.0f,  78.0f),
		new Spot( 3, 284.0f, 210.0f),
		new Spot( 4, 312.0f,  78.0f),
		new Spot( 5, 431.0f, 235.0f),
		new Spot( 8, 431.0f,  72.0f),
		new Spot( 9, 219.0f, 112.0f),
		new Spot(10, 248.0f, 164.0f),
		new Spot(11, 284.0f, 127.0f),
		new Spot(12, 318.0f, 164.0f),
		new Spot(13, 348.0f, 112.0f)
	};
}
