package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout27 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(73.0F, 304.0F);
		spots = new Spot[] { new Spot(1, 153.0F, 299.0F), 
			new Spot(2, 316.0F, 259.0F), new Spot(3, 459.0F, 169.0F), 
			new Spot(8, 529.0F, 48.0F), new Spot(9, 235.0F, 284.0F), 
			new Spot(10, 397.0F, 217.0F), new Spot(11, 501.0F, 114.0F) };
		// Both extras sit at 0,0. Type 10 is special and is also a spot type; type 5 is neither.
		extras = new Spot[] { new Spot(10, 0.0F, 0.0F, true), 
			new Spot(5, 0.0F, 0.0F, false) };
	}
}
