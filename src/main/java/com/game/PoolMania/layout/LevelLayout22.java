package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout22 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// Fifteen spots in columns of 1 to 5, with x steps of 19.05255 and y steps of 22. For
		// example, 392.5 + 19.05255 = 411.55255.
		spots = new Spot[] { new Spot(1, 392.5F, 161.5F), 
			new Spot(9, 411.55255F, 150.5F), new Spot(2, 411.55255F, 172.5F), 
			new Spot(3, 430.6051F, 139.5F), new Spot(8, 430.6051F, 161.5F), 
			new Spot(10, 430.6051F, 183.5F), new Spot(11, 449.65765F, 128.5F), 
			new Spot(4, 449.65765F, 150.5F), new Spot(12, 449.65765F, 172.5F), 
			new Spot(5, 449.65765F, 194.5F), new Spot(6, 468.71017F, 117.5F), 
			new Spot(13, 468.71017F, 139.5F), new Spot(7, 468.71017F, 161.5F), 
			new Spot(14, 468.71017F, 183.5F), new Spot(15, 468.71017F, 205.5F) };
		extras = null;
	}
}
