package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout21 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// Spot 9 sits far left at x=17.
		spots = new Spot[] { new Spot(1, 133.0F, 286.0F), 
			new Spot(2, 234.0F, 160.0F), new Spot(3, 415.0F, 150.0F), 
			new Spot(4, 454.0F, 150.0F), new Spot(5, 434.0F, 184.0F), 
			new Spot(6, 555.0F, 160.0F), new Spot(8, 434.0F, 160.0F), 
			new Spot(9, 17.0F, 160.0F), new Spot(10, 133.0F, 35.0F), 
			new Spot(11, 333.0F, 160.0F), new Spot(12, 434.0F, 137.0F), 
			new Spot(13, 415.0F, 173.0F), new Spot(14, 454.0F, 173.0F) };
		// extras is null here.
		extras = null;
	}
}
