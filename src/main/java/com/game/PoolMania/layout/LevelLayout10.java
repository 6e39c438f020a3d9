package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout10 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// Type 1 appears twice, so types are not unique within a layout.
		spots = new Spot[] { new Spot(9, 260.0F, 160.0F), 
			new Spot(10, 431.0F, 85.0F), new Spot(11, 431.0F, 212.0F), 
			new Spot(12, 431.0F, 258.0F), new Spot(8, 283.0F, 160.0F), 
			new Spot(1, 306.0F, 160.0F), new Spot(1, 431.0F, 62.0F), 
			new Spot(2, 431.0F, 108.0F), new Spot(4, 431.0F, 235.0F) };
		// extras is null here.
		extras = null;
	}
}
