package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout13 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// Spots 3, 8 and 11 share the column x=431.
		spots = new Spot[] { new Spot(1, 356.0F, 112.0F), 
			new Spot(2, 391.0F, 187.0F), new Spot(3, 431.0F, 278.0F), 
			new Spot(4, 472.0F, 187.0F), new Spot(5, 507.0F, 112.0F), 
			new Spot(8, 431.0F, 160.0F), new Spot(9, 329.0F, 69.0F), 
			new Spot(10, 402.0F, 133.0F), new Spot(11, 431.0F, 227.0F), 
			new Spot(12, 460.0F, 133.0F), new Spot(13, 534.0F, 69.0F) };
		// extras is null here.
		extras = null;
	}
}
