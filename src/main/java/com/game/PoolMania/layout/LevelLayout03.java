package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout03 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// All spots lie within x 407–454 and y 113–206.
		spots = new Spot[] { new Spot(1, 407.0F, 181.0F), 
			new Spot(2, 431.0F, 113.0F), new Spot(3, 431.0F, 181.0F), 
			new Spot(4, 454.0F, 181.0F), new Spot(8, 431.0F, 160.0F), 
			new Spot(9, 407.0F, 136.0F), new Spot(10, 431.0F, 136.0F), 
			new Spot(11, 431.0F, 206.0F), new Spot(12, 454.0F, 136.0F) };
		// Both extras sit at 0,0, and only type 13 is special.
		extras = new Spot[] { new Spot(3, 0.0F, 0.0F, false), 
			new Spot(13, 0.0F, 0.0F, true) };
	}
}
