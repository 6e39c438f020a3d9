package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout09 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		spots = new Spot[] { new Spot(9, 222.0F, 160.0F), 
			new Spot(10, 252.0F, 123.0F), new Spot(11, 284.0F, 86.0F), 
			new Spot(12, 316.0F, 48.0F), new Spot(8, 284.0F, 160.0F), 
			new Spot(1, 252.0F, 273.0F), new Spot(2, 284.0F, 236.0F), 
			new Spot(3, 316.0F, 198.0F), new Spot(4, 348.0F, 160.0F) };
		// extras is null here, so iterating it without a null check throws.
		extras = null;
	}
}
