package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout05 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 159.0F);
		// Spots 1, 8, 12, 4 and 5 lie on the origin's row y=159.
		spots = new Spot[] { new Spot(1, 269.0F, 159.0F), 
			new Spot(2, 355.0F, 109.0F), new Spot(3, 355.0F, 209.0F), 
			new Spot(4, 431.0F, 159.0F), new Spot(5, 482.0F, 159.0F), 
			new Spot(8, 328.0F, 159.0F), new Spot(9, 310.0F, 127.0F), 
			new Spot(10, 310.0F, 191.0F), new Spot(11, 381.0F, 65.0F), 
			new Spot(12, 381.0F, 159.0F), new Spot(13, 381.0F, 253.0F) };
		// Three extras at 0,0: types 3 and 10 are special, and type 7 is not.
		extras = new Spot[] { new Spot(7, 0.0F, 0.0F, false), 
			new Spot(3, 0.0F, 0.0F, true), new Spot(10, 0.0F, 0.0F, true) };
	}
}
