package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout14 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		spots = new Spot[] { new Spot(1, 209.0F, 160.0F), 
			new Spot(2, 246.0F, 203.0F), new Spot(3, 282.0F, 73.0F), 
			new Spot(4, 319.0F, 203.0F), new Spot(8, 431.0F, 160.0F), 
			new Spot(9, 246.0F, 116.0F), new Spot(10, 282.0F, 247.0F), 
			new Spot(11, 319.0F, 116.0F), new Spot(12, 357.0F, 160.0F) };
		// The single extra is special and of type 5, which no spot here uses.
		extras = new Spot[] { new Spot(5, 0.0F, 0.0F, true) };
	}
}
