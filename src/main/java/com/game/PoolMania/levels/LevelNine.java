/*
 * Level data read by LevelTable at index 8: a size vector and fifteen Spot entries using each
 * integer from 1 to 15 once, matching ballCounts[8].
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelNine {
	/**
	 * The first value, 283, equals the first float of the Spots for integers 3, 8 and 13.
	 */
	static final Vector2 size = new Vector2(283,190);
	static final Spot[] slots = {
		new Spot( 1, 134.0f, 161.0f),
		new Spot( 2, 249.0f,  90.0f),
		new Spot( 3, 283.0f, 268.0f),
		new Spot( 4, 311.0f, 161.0f),
		new Spot( 5, 317.0f,  90.0f),
		new Spot( 6, 398.0f, 127.0f),
		new Spot( 7, 398.0f, 195.0f),
		new Spot( 8, 283.0f, 131.0f),
		new Spot( 9, 169.0f, 127.0f),
		new Spot(10, 169.0f, 195.0f),
		new Spot(11, 249.0f, 231.0f),
		new Spot(12, 256.0f, 161.0f),
		new Spot(13, 283.0f,  54.0f),
		new Spot(14, 317.0f, 231.0f),
		new Spot(15, 433.0f, 161.0f)
	};
}
