/*
 * Gathers the ten level classes into parallel arrays indexed from 0 for LevelOne, so sizes[i],
 * slotsByLevel[i] and ballCounts[i] describe the same level.
 */
package com.game.PoolMania.levels;

import com.game.PoolMania.layout.Spot;
import com.rabbit.gbd.math.Vector2;

public class LevelTable {
	
	public static final Vector2[] sizes = {
		LevelOne.size,
		LevelTwo.size,
		LevelThree.size,
		LevelFour.size,
		LevelFive.size,
		LevelSix.size,
		LevelSeven.size,
		LevelEight.size,
		LevelNine.size,
		LevelTen.size
	};
	/**
	 * Each entry is the very array the level class holds; final fixes only these references, so a
	 * change to an element is seen by every reader.
	 */
	public static final Spot[][] slotsByLevel = {
		LevelOne.slots,
		LevelTwo.slots,
		LevelThree.slots,
		LevelFour.slots,
		LevelFive.slots,
		LevelSix.slots,
		LevelSeven.slots,
		LevelEight.slots,
		LevelNine.slots,
		LevelTen.slots
	};
	
	
	/**
	 * Each count equals the length of the matching slots array, e.g. index 7 is LevelEight with 15
	 * entries; they stay equal only if both are edited together.
	 */
	public static final int[] ballCounts = {7, 9, 10, 11, 11, 13, 13, 15, 15, 15};
}
