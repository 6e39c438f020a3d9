/*
 * Package-visible rack data: a size vector, eleven Spot entries listed out of integer order, and
 * one special Spot.
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

public class RackFive {
	static final Vector2 size = new Vector2(133,160);
	static final Spot[] slots = {
		new Spot( 1, 260.0f, 147.0f),
		new Spot( 9, 260.0f, 171.0f),
		new Spot( 2, 340.0f,  13.0f),
		new Spot(10, 340.0f,  36.0f),
		new Spot( 3, 340.0f,  59.0f),
		new Spot(11, 340.0f, 261.0f),
		new Spot( 4, 340.0f, 284.0f),
		new Spot(12, 340.0f, 308.0f),
		new Spot(13, 431.0f, 136.0f),
		new Spot( 8, 431.0f, 160.0f),
		new Spot( 5, 431.0f, 183.0f)
	};
	/**
	 * Integer 11 also appears in slots; unlike RackEight, this entry passes zero floats and true.
	 */
	static final Spot[] specialSlots = {
		new Spot(11,    0, 0, true)
	};
}
