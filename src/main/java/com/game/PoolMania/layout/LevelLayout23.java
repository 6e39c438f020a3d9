package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout23 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(183.0F, 69.0F);
		// Types 1–15 each appear once. Spots 1, 3, 6 and 8 share the origin's row y=69.
		spots = new Spot[] { new Spot(1, 233.0F, 69.0F), 
			new Spot(2, 233.0F, 236.0F), new Spot(3, 283.0F, 69.0F), 
			new Spot(4, 283.0F, 187.0F), new Spot(5, 283.0F, 285.0F), 
			new Spot(6, 334.0F, 69.0F), new Spot(7, 334.0F, 236.0F), 
			new Spot(8, 385.0F, 69.0F), new Spot(9, 246.0F, 200.0F), 
			new Spot(10, 246.0F, 271.0F), new Spot(11, 283.0F, 27.0F), 
			new Spot(12, 283.0F, 110.0F), new Spot(13, 283.0F, 151.0F), 
			new Spot(14, 320.0F, 200.0F), new Spot(15, 320.0F, 271.0F) };
		// An empty array, not null.
		extras = new Spot[0];
	}
}
