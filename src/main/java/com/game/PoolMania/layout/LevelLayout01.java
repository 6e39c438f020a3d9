package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout01 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(134.0F, 161.0F);
		// Spots 1, 8 and 4 share the origin's row y=161. Types 8–12 stack in the column x=480.
		spots = new Spot[] { new Spot(1, 432.0F, 161.0F), 
			new Spot(2, 455.0F, 80.0F), new Spot(3, 507.0F, 80.0F), 
			new Spot(4, 529.0F, 161.0F), new Spot(8, 480.0F, 161.0F), 
			new Spot(9, 480.0F, 46.0F), new Spot(10, 480.0F, 112.0F), 
			new Spot(11, 480.0F, 221.0F), new Spot(12, 480.0F, 283.0F) };
		extras = new Spot[] { new Spot(9, 0.0F, 0.0F) };
	}
}
