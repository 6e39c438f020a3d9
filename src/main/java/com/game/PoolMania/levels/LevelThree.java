/*
 * Level data read by LevelTable at index 2: a size vector and ten Spot entries, matching
 * ballCounts[2] of 10; the entries equal RackThree's.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelThree {
	/**
	 * Unlike RackThree's (133, 160), the second value here is 161.5.
	 */
	static final Vector2 size = new Vector2(133, 161.5f);
	static final Spot[] slots = {
		new Spot( 9, 389.0f, 160.0f),
		new Spot( 1, 410.0f, 148.0f),
		new Spot( 2, 410.0f, 171.0f),
		new Spot( 8, 430.0f, 160.0f),
		new Spot( 3, 443.0f, 110.0f),
		new Spot( 4, 465.0f, 122.0f),
		new Spot(10, 465.0f,  99.0f),
		new Spot(11, 443.0f, 207.0f),
		new Spot(12, 465.0f, 196.0f),
		new Spot( 5, 465.0f, 219.0f)
	};
}
