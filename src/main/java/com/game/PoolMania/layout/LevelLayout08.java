package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout08 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		spots = new Spot[] { new Spot(1, 411.0F, 171.0F), 
			new Spot(2, 430.0F, 136.0F), new Spot(3, 450.0F, 171.0F), 
			new Spot(8, 391.0F, 160.0F), new Spot(10, 411.0F, 148.0F), 
			new Spot(11, 430.0F, 183.0F), new Spot(12, 450.0F, 148.0F) };
		// An empty array rather than null, so code reading extras meets both forms.
		extras = new Spot[0];
	}
}
