package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout19 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(284.0F, 198.0F);
		// Spots 1, 2 and 3 step 37 then 36 in x and 75 in y, for example 174→211→247.
		spots = new Spot[] { new Spot(1, 174.0F, 273.0F), 
			new Spot(2, 211.0F, 198.0F), new Spot(3, 247.0F, 123.0F), 
			new Spot(4, 302.0F, 85.0F), new Spot(5, 338.0F, 161.0F), 
			new Spot(6, 374.0F, 236.0F), new Spot(8, 284.0F, 48.0F), 
			new Spot(9, 192.0F, 236.0F), new Spot(10, 228.0F, 161.0F), 
			new Spot(11, 265.0F, 85.0F), new Spot(12, 320.0F, 123.0F), 
			new Spot(13, 356.0F, 198.0F), new Spot(14, 392.0F, 273.0F) };
		// The single type-10 extra is special.
		extras = new Spot[] { new Spot(10, 0.0F, 0.0F, true) };
	}
}
