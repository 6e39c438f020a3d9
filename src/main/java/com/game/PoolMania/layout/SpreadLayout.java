/*
 * Sets a size and fifteen spots; blockers is null.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class SpreadLayout {

	static final Vector2 size = new Vector2(56.4f, 160.4f);

	/**
	 * The first nine entries match ChevronLayout's spots, except that where ChevronLayout has y
	 * 161 this has 160.4.
	 */
	static final Spot[] spots = { new Spot(1, 392, 160.4f), new Spot(2, 411, 149), new Spot(9, 411, 173), new Spot(10, 430.6f, 137.9f),
			new Spot(8, 430.6f, 160.4f), new Spot(3, 430.6f, 183.2f), new Spot(4, 450.4f, 149.2f), new Spot(11, 450.4f, 173.3f),
			new Spot(12, 469.8f, 160.4f), new Spot(13, 132.5f, 81.1f), new Spot(5, 132.5f, 160.4f), new Spot(6, 132.5f, 243.2f),
			new Spot(14, 206.9f, 160.4f), new Spot(7, 282.2f, 160.4f), new Spot(15, 357, 160.4f)

	};

	static final Spot[] blockers = null;
	

}
