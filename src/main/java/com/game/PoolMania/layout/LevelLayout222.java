/*
 * Static layout data: a size vector, two numbered Spot entries and a null extras field.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout222 {
	static final Vector2 size = new Vector2(133, 90);
	static final Spot[]	balls = new Spot[]{
		new Spot(1 ,	12, 	216),
		new Spot(9 ,	119, 	304),
	};
	/**
	 * This field is null rather than empty, so reading its length throws NullPointerException.
	 */
	static final Spot[] extras = null;
}
