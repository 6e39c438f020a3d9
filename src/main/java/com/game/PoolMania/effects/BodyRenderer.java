/*
 * Draws the table background and then the ball bodies of the physics world. Two frames chosen by
 * the current style are drawn at the table origin, then drawBodies walks the world's bodies and
 * hands each one with valid BodyData to the BallRenderer.
 */
package com.game.PoolMania.effects;

import com.badlogic.gdx.physics.box2d.Body;
import com.game.PoolMania.physics.BodyData;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;

import java.util.Iterator;

public class BodyRenderer
{
	public BallRenderer ballRenderer = null;
	final GameScreen game;

	int style;
	
	BodyRenderer(GameScreen game)
	{
		this.game = game;
		reset();
	}

	void reset()
	{	
		ballRenderer = new BallRenderer(game);
		style = 0;
	}

	/**
	 * Negative styles become 0 and styles of 5 or more wrap, so 7 becomes 2; this keeps the first
	 * index into FrameTables.animFrames within 0..4.
	 */
	public void setStyle(int style)
	{
		this.style = style;
		if (this.style < 0)
		{
			this.style = 0;
		}
		if (this.style >= 5)
		{
			this.style = this.style % 5;
		}
	}
	
	void update()
	{
		ballRenderer.init();
	}

	void draw()
	{
		DigitRenderer.drawDigitScaled(FrameTables.animFrames[style][1],
				game.table.originX,
				game.table.originY,
				0, 
				1, 1, 1, 1, 
				game.table.scaleX, 1,
				0, false, false);		
		DigitRenderer.drawDigitScaled(FrameTables.animFrames[style][0],
				game.table.originX, game.table.originY,
				0, 
				1, 1, 1, 1, 
				game.table.scaleX,
				1, 0, false, false);
		
		drawBodies();
	}

	private void drawBodies()
	{
		Iterator<Body> bodies = game.ballPhysics.world.getBodies();
		while (bodies.hasNext())
		{
			Body body = bodies.next();
			BodyData info = (BodyData) body.getUserData();
			// Bodies without BodyData, or whose type is outside 0..15, are skipped, so drawBody
			// only indexes ballFrames with 0..15.
			if ((info == null) || (info.type < 0) || (info.type > 15))
			{
				continue;
			}
			ballRenderer.drawBody(body, info);
		}
	}
}
