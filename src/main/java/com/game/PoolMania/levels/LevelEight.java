/*
 * Level data read by LevelTable at index 7: a size vector and fifteen Spot entries, matching
 * ballCounts[7] of 15.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelEight {
	static final Vector2 size = new Vector2(56.4f,160.4f);
	/**
	 * The first nine entries repeat LevelTwo's with 161.0 changed to 160.4; the last six add
	 * integers 5, 6, 7, 13, 14 and 15.
	 */
	static final Spot[] slots = {
		new Spot( 1, 392.0f, 160.4f),
		new Spot( 2, 411.0f, 149.0f),
		new Spot( 9, 411.0f, 173.0f),
		new Spot(10, 430.6f, 137.9f),
		new Spot( 8, 430.6f, 160.4f),
		new Spot( 3, 430.6f, 183.2f),
		new Spot( 4, 450.4f, 149.2f),
		new Spot(11, 450.4f, 173.3f),
		new Spot(12, 469.8f, 160.4f),
		
		new Spot(13, 132.5f,  81.1f),
		new Spot( 5, 132.5f, 160.4f),
		new Spot( 6, 132.5f, 243.2f),
		new Spot(14, 206.9f, 160.4f),
		new Spot( 7, 282.2f, 160.4f),
		new Spot(15, 357.0f, 160.4f)
	};
}
