package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout20 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(134.0F, 160.0F);
		// Spots 8, 5 and 6 share the origin's row y=160.
		spots = new Spot[] { new Spot(1, 333.0F, 123.0F), 
			new Spot(2, 333.0F, 198.0F), new Spot(3, 383.0F, 84.0F), 
			new Spot(4, 383.0F, 236.0F), new Spot(5, 432.0F, 160.0F), 
			new Spot(6, 541.0F, 160.0F), new Spot(8, 283.0F, 160.0F), 
			new Spot(9, 311.0F, 67.0F), new Spot(10, 311.0F, 255.0F), 
			new Spot(11, 432.0F, 48.0F), new Spot(12, 432.0F, 274.0F), 
			new Spot(13, 487.0F, 104.0F), new Spot(14, 487.0F, 217.0F) };
		// One non-special extra of type 9 at 0,0.
		extras = new Spot[] { new Spot(9, 0.0F, 0.0F, false) };
	}
}
