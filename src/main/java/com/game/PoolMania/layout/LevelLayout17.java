package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout17 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		// The origin is at 431,31, above and right of every spot.
		origin = new Vector2(431.0F, 31.0F);
		spots = new Spot[] { new Spot(1, 187.0F, 191.0F), 
			new Spot(2, 237.0F, 250.0F), new Spot(3, 246.0F, 141.0F), 
			new Spot(4, 296.0F, 200.0F), new Spot(5, 321.0F, 127.0F), 
			new Spot(6, 395.0F, 61.0F), new Spot(8, 284.0F, 160.0F), 
			new Spot(9, 201.0F, 231.0F), new Spot(10, 207.0F, 154.0F), 
			new Spot(11, 278.0F, 237.0F), new Spot(12, 325.0F, 55.0F), 
			new Spot(13, 358.0F, 94.0F), new Spot(14, 392.0F, 130.0F) };
		// extras is null here.
		extras = null;
	}
}
