package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout12 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		// The origin at x=60 lies left of every spot. Spots 9, 12 and 8 share its row y=160.
		origin = new Vector2(60.0F, 160.0F);
		spots = new Spot[] { new Spot(9, 210.0F, 160.0F), 
			new Spot(1, 278.0F, 133.0F), new Spot(2, 278.0F, 187.0F), 
			new Spot(10, 332.0F, 101.0F), new Spot(11, 332.0F, 219.0F), 
			new Spot(12, 372.0F, 160.0F), new Spot(8, 430.0F, 160.0F), 
			new Spot(3, 495.0F, 120.0F), new Spot(4, 495.0F, 200.0F) };
		// extras is null here.
		extras = null;
	}
}
