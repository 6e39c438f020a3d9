/*
 * Level data read by LevelTable at index 9: a size vector and fifteen Spot entries in groups of 1,
 * 2, 3, 4 and 5 that share a first float.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelTen {
	static final Vector2 size = new Vector2(133,160);
	/**
	 * Each group's first float rises by about 19.05, e.g. 392.5 to 411.55255, while second floats
	 * within a group step by 22 and each group starts 11 lower than the last.
	 */
	static final Spot[] slots = {
		new Spot( 1, 392.5f, 161.5f),
		
		new Spot( 9, 411.55255f, 150.5f),
		new Spot( 2, 411.55255f, 172.5f),
			
		new Spot( 3, 430.6051f, 139.5f),
		new Spot( 8, 430.6051f, 161.5f),
		new Spot(10, 430.6051f, 183.5f),
		
		new Spot(11, 449.65765f, 128.5f),
		new Spot( 4, 449.65765f, 150.5f),
		new Spot(12, 449.65765f, 172.5f),
		new Spot( 5, 449.65765f, 194.5f),
		
				new Spot(6, 	468.71017f, 117.5f),
				new Spot(13, 	468.71017f, 139.5f),
				new Spot(7, 	468.71017f, 161.5f),
				new Spot(14, 	468.71017f, 183.5f),
				new Spot(15, 	468.71017f, 205.5f)
	};
}
