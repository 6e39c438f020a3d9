package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout02 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(283.0F, 83.0F);
		spots = new Spot[] { new Spot(1, 133.0F, 178.0F), 
			new Spot(2, 133.0F, 289.0F), new Spot(3, 283.0F, 208.0F), 
			new Spot(4, 362.0F, 112.0F), new Spot(5, 431.0F, 235.0F), 
			new Spot(8, 283.0F, 32.0F), new Spot(9, 133.0F, 235.0F), 
			new Spot(10, 204.0F, 112.0F), new Spot(11, 283.0F, 141.0F), 
			new Spot(12, 431.0F, 178.0F), new Spot(13, 431.0F, 289.0F) };
		// Extras carry only a type and a flag, and their positions stay 0,0. Type 5 is special;
		// type 10 is not.
		extras = new Spot[] { new Spot(5, 0.0F, 0.0F, true), 
			new Spot(10, 0.0F, 0.0F, false) };
	}
}
