/*
 * Draws one active physics body as a ball sprite: its world position becomes screen pixels via the
 * table origin and horizontal scale, and its BodyData type picks the frame.
 */
package com.game.PoolMania.effects;

import com.badlogic.gdx.physics.box2d.Body;
import com.game.PoolMania.physics.BodyData;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.rabbit.gbd.math.Vector2;

public class BallRenderer
{
	final GameScreen game;

	BallRenderer(GameScreen game)
	{
		this.game = game;
	}

	/**
	 * Does nothing; BodyRenderer calls it from update.
	 */
	void init()
	{
	}

	final void drawBody(Body body, BodyData info)
	{
		if (!body.isActive())
		{
			return;
		}
		
		Vector2 position = body.getPosition();

		// physics units to screen pixels
		float x = (position.x * 35.801464f) * game.table.scaleX + game.table.originX;
		// Only x gets the table's horizontal scale; y is converted with the factor alone.
		float y = (position.y * 35.801464f) + game.table.originY;
		DigitRenderer.drawDigitScaled(FrameTables.ballFrames[info.type], x, y, 2, 1, 1, 1, 1, game.table.scaleX,
				1, 1, false, false);
	}
}
