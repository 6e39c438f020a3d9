package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout18 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(134.0F, 161.0F);
		spots = new Spot[] { new Spot(1, 319.0F, 52.0F), 
			new Spot(2, 376.0F, 109.0F), new Spot(3, 432.0F, 285.0F), 
			new Spot(4, 489.0F, 224.0F), new Spot(5, 543.0F, 161.0F), 
			new Spot(8, 432.0F, 161.0F), new Spot(9, 319.0F, 161.0F), 
			new Spot(10, 376.0F, 224.0F), new Spot(11, 432.0F, 57.0F), 
			new Spot(12, 489.0F, 109.0F), new Spot(13, 543.0F, 52.0F) };
		// The one extra is special and of type 8, which also appears as a spot at 432,161.
		extras = new Spot[] { new Spot(8, 0.0F, 0.0F, true) };
	}
}
