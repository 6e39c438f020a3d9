package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout15 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		// Spot 8 shares the origin's row y=72.
		origin = new Vector2(133.0F, 72.0F);
		spots = new Spot[] { new Spot(1, 133.0F, 235.0F), 
			new Spot(2, 256.0F, 78.0F), new Spot(3, 284.0F, 210.0F), 
			new Spot(4, 312.0F, 78.0F), new Spot(5, 431.0F, 235.0F), 
			new Spot(8, 431.0F, 72.0F), new Spot(9, 219.0F, 112.0F), 
			new Spot(10, 248.0F, 164.0F), new Spot(11, 284.0F, 127.0F), 
			new Spot(12, 318.0F, 164.0F), new Spot(13, 348.0F, 112.0F) };
		// The single special extra is type 7, which no spot here uses.
		extras = new Spot[] { new Spot(7, 0.0F, 0.0F, true) };
	}
}
