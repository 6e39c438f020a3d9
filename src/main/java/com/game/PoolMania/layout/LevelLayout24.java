package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout24 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(284.0F, 55.0F);
		spots = new Spot[] { new Spot(1, 179.0F, 160.0F), 
			new Spot(2, 358.0F, 84.0F), new Spot(3, 358.0F, 234.0F), 
			new Spot(8, 284.0F, 265.0F), new Spot(9, 209.0F, 84.0F), 
			new Spot(10, 209.0F, 234.0F), new Spot(11, 389.0F, 160.0F) };
		// This extra has a real position, 284,160. It uses the public constructor, so special is
		// false.
		extras = new Spot[] { new Spot(1, 284.0F, 160.0F) };
	}
}
