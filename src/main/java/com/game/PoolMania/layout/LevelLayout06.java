package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout06 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(283.0F, 52.0F);
		// Thirteen spots use types 1–14, all except 7.
		spots = new Spot[] { new Spot(1, 160.0F, 119.0F), 
			new Spot(2, 160.0F, 141.0F), new Spot(3, 283.0F, 103.0F), 
			new Spot(4, 283.0F, 193.0F), new Spot(5, 407.0F, 119.0F), 
			new Spot(6, 407.0F, 141.0F), new Spot(8, 283.0F, 216.0F), 
			new Spot(9, 180.0F, 130.0F), new Spot(10, 263.0F, 205.0F), 
			new Spot(11, 265.0F, 119.0F), new Spot(12, 302.0F, 119.0F), 
			new Spot(13, 304.0F, 205.0F), new Spot(14, 388.0F, 130.0F) };
		// All three extras are special and sit at 0,0.
		extras = new Spot[] { new Spot(5, 0.0F, 0.0F, true), 
			new Spot(12, 0.0F, 0.0F, true), new Spot(13, 0.0F, 0.0F, true) };
	}
}
