/*
 * Tags a physics body with an int type; 0, the default, makes AimPath skip it.
 */
package com.game.PoolMania.physics;

public class BodyData
{
	public int type;

	public BodyData()
	{
		type = 0;
	}

	public BodyData(int type)
	{
		this.type = type;
	}
}
