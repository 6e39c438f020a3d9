/*
 * Static layout data with a size vector, fourteen numbered Spot entries that each have two
 * coordinates, and an empty extras array, all package-private so other code in the package can
 * read them.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout012 {
	static final Vector2 size = new Vector2(284, 160);
	
	/**
	 * Numbers run from 1 to 7 and then from 9 to 15, so 8 has no entry here.
	 */
	static final Spot[]	balls = new Spot[]{
		new Spot(1,	190, 64),
		new Spot(2,	190, 257),
		new Spot(3,	246, 34),
		new Spot(4,	246, 93),
		new Spot(5,	246, 287),
		new Spot(6,	322, 227),
		new Spot(7,	357, 160),
		
		new Spot(9,	212, 160),
		new Spot(10,	246, 227),
		new Spot(11,	322, 34),
		new Spot(12,	322, 93),
		new Spot(13,	322, 287),
		new Spot(14,	378, 64),
		new Spot(15,	378, 257),
	};
	
	static final Spot[] extras = new Spot[]{};
}
