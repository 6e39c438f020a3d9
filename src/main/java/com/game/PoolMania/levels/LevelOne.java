/*
 * Level data read by LevelTable at index 0: a size vector and seven Spot entries for integers 1,
 * 2, 3, 8, 10, 11 and 12, matching ballCounts[0].
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelOne {
	static final Vector2 size = new Vector2(133,161);
	static final Spot[] slots = {
		new Spot(1, 411.0f, 171.0f),
		new Spot(2, 430.0f, 136.0f),
		new Spot(3, 450.0f, 171.0f),
		
		new Spot(8, 391.0f, 160.0f),
		new Spot(10, 411.0f, 148.0f),
		new Spot(11, 430.0f, 183.0f),
		new Spot(12, 450.0f, 148.0f)
	};
}
