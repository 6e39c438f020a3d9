package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout26 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// Nine spots packed with x steps near 19.5, for example 244 → 263 → 282.6.
		spots = new Spot[] { new Spot(1, 244.0F, 161.0F), 
			new Spot(2, 263.0F, 149.0F), new Spot(9, 263.0F, 173.0F), 
			new Spot(10, 282.6F, 137.9F), new Spot(8, 282.6F, 161.0F), 
			new Spot(3, 282.6F, 183.2F), new Spot(4, 302.4F, 149.2F), 
			new Spot(11, 302.4F, 173.3F), new Spot(12, 321.8F, 161.0F) };
		// The extra sits at 430,161, well right of the packed spots.
		extras = new Spot[] { new Spot(1, 430.0F, 161.0F) };
	}
}
