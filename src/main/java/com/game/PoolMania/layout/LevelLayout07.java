package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout07 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(72.0F, 237.0F);
		// Thirteen spots use types 1–14, all except 7.
		spots = new Spot[] { new Spot(1, 82.0F, 113.0F), 
			new Spot(2, 117.0F, 79.0F), new Spot(3, 193.0F, 221.0F), 
			new Spot(4, 283.0F, 268.0F), new Spot(5, 372.0F, 221.0F), 
			new Spot(6, 469.0F, 95.0F), new Spot(8, 493.0F, 237.0F), 
			new Spot(9, 100.0F, 95.0F), new Spot(10, 168.0F, 129.0F), 
			new Spot(11, 283.0F, 173.0F), new Spot(12, 400.0F, 129.0F), 
			new Spot(13, 451.0F, 79.0F), new Spot(14, 487.0F, 113.0F) };
		// Both extras are non-special at 0,0.
		extras = new Spot[] { new Spot(2, 0.0F, 0.0F, false), 
			new Spot(3, 0.0F, 0.0F, false) };
	}
}
