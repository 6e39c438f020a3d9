package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout25 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(283.0F, 245.0F);
		spots = new Spot[] { new Spot(1, 201.0F, 160.0F), 
			new Spot(2, 243.0F, 75.0F), new Spot(3, 324.0F, 75.0F), 
			new Spot(4, 390.0F, 160.0F), new Spot(8, 283.0F, 75.0F), 
			new Spot(9, 177.0F, 160.0F), new Spot(10, 243.0F, 245.0F), 
			new Spot(11, 324.0F, 245.0F), new Spot(12, 366.0F, 160.0F) };
		// This extra sits at 283,160, on the origin's column, and special is false.
		extras = new Spot[] { new Spot(1, 283.0F, 160.0F) };
	}
}
