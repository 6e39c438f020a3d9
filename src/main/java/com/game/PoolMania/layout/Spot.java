package com.game.PoolMania.layout;

/**
 * A typed position with a special flag.
 */
public class Spot {
	public int type;
	public float posX;
	public float posY;
	public boolean special;

	Spot()
	{
		type = 0;
		posX = 0.0F;
		posY = 0.0F;
		special = false;
	}

	/**
	 * The only public constructor; it always leaves special false.
	 */
	public Spot(int type, float posX, float posY)
	{
		this.type = type;
		this.posX = posX;
		this.posY = posY;
		special = false;
	}

	Spot(int type, float posX, float posY, boolean special)
	{
		this.type = type;
		this.posX = posX;
		this.posY = posY;
		this.special = special;
	}
}
