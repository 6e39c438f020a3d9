/*
 * Static layout data: a size vector, fifteen numbered Spot entries given as a number and two
 * coordinates, and an extras array with no entries.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout022 {
	static final Vector2 size = new Vector2(135, 250);
	
	/**
	 * The x values pair up around 284. For example, 165 with 403 and 105 with 463 both sum to 568.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1,	135, 197),
		new Spot(2,	165, 84),
		new Spot(3,	284, 84),
		new Spot(4,	284, 133),
		new Spot(5,	284, 228),
		new Spot(6,	403, 84),
		new Spot(7,	433, 197),
		new Spot(8,	433, 250),
		
		new Spot(9,	105, 84),
		new Spot(10,	135, 144),
		new Spot(11,	224, 84),
		new Spot(12,	284, 181),
		new Spot(13,	343, 84),
		new Spot(14,	433, 144),
		new Spot(15,	463, 84),
	};
	
	static final Spot[] extras = new Spot[]{
	};
}
