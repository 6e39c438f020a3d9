package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout11 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(284.0F, 160.0F);
		// Ten spots with no type 8.
		spots = new Spot[] { new Spot(1, 133.0F, 160.0F), 
			new Spot(2, 208.0F, 101.0F), new Spot(3, 360.0F, 219.0F), 
			new Spot(4, 435.0F, 160.0F), new Spot(9, 103.0F, 196.0F), 
			new Spot(10, 164.0F, 124.0F), new Spot(11, 252.0F, 124.0F), 
			new Spot(12, 316.0F, 196.0F), new Spot(13, 404.0F, 196.0F), 
			new Spot(14, 466.0F, 124.0F) };
		// extras is null here.
		extras = null;
	}
}
