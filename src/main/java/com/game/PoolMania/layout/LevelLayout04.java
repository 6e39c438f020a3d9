package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class LevelLayout04 {
	static final Vector2 origin;
	static final Spot[] spots;
	static final Spot[] extras;

	static
	{
		origin = new Vector2(282.0F, 160.0F);
		spots = new Spot[] { new Spot(1, 346.0F, 34.0F), 
			new Spot(2, 405.0F, 60.0F), new Spot(3, 376.0F, 160.0F), 
			new Spot(4, 444.0F, 96.0F), new Spot(5, 465.0F, 160.0F), 
			new Spot(8, 282.0F, 285.0F), new Spot(9, 98.0F, 160.0F), 
			new Spot(10, 121.0F, 223.0F), new Spot(11, 161.0F, 259.0F), 
			new Spot(12, 190.0F, 160.0F), new Spot(13, 220.0F, 285.0F) };
		// Both extras are non-special at 0,0. An extra need not match a spot type, as type 6
		// shows.
		extras = new Spot[] { new Spot(6, 0.0F, 0.0F, false), 
			new Spot(3, 0.0F, 0.0F, false) };
	}
}
