package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout16 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(133.0F, 160.0F);
		// Most spots sit on a grid with x steps of 50 (382, 432, 482, 532) and rows at y 35, 98,
		// 160, 223 and 287.
		spots = new Spot[] { new Spot(1, 337.0F, 160.0F), 
			new Spot(2, 382.0F, 223.0F), new Spot(3, 482.0F, 223.0F), 
			new Spot(4, 432.0F, 287.0F), new Spot(5, 532.0F, 287.0F), 
			new Spot(8, 432.0F, 160.0F), new Spot(9, 382.0F, 98.0F), 
			new Spot(10, 432.0F, 35.0F), new Spot(11, 482.0F, 98.0F), 
			new Spot(12, 532.0F, 35.0F), new Spot(13, 532.0F, 160.0F) };
		// extras is null here.
		extras = null;
	}
}
