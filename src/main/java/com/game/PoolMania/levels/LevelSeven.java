/*
 * Level data read by LevelTable at index 6: a size vector and thirteen Spot entries, matching
 * ballCounts[6] of 13; integer 7 is not used.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelSeven {
	static final Vector2 size = new Vector2(133,160);
	/**
	 * Entries are not in integer order; 9 has the smallest first float, 17, and 6 the largest,
	 * 555.
	 */
	static final Spot[] slots = {
		new Spot( 1, 133.0f, 286.0f),
		new Spot( 2, 234.0f, 160.0f),
		new Spot( 3, 415.0f, 150.0f),
		new Spot( 4, 454.0f, 150.0f),
		new Spot( 5, 434.0f, 184.0f),
		new Spot( 6, 555.0f, 160.0f),
		new Spot( 8, 434.0f, 160.0f),
		new Spot( 9, 17.0f, 160.0f),
		new Spot(10, 133.0f, 35.0f),
		new Spot(11, 333.0f, 160.0f),
		new Spot(12, 434.0f, 137.0f),
		new Spot(13, 415.0f, 173.0f),
		new Spot(14, 454.0f, 173.0f)
	};
}
