/*
 * A fading, ball-coloured flash at a pocket: spawn places it at the pocket's screen position with
 * full alpha, fade lowers alpha each update until it turns inactive, and draw renders it only
 * while active.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.TableLayout;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.rabbit.gbd.math.Vector2;

public final class Spark
{
	int colorIndex;
	float posX;
	float posY;
	float alpha;
	final GameScreen game;
	boolean active;

	Spark(GameScreen game)
	{
		this.game = game;
		active = false;
	}

	void draw()
	{
		if (active)
		{
			// Both scale values passed in are multiplied by alpha, so they fall toward zero as it
			// fades.
			DigitRenderer.drawDigitScaled(FrameTables.ballFrames[colorIndex], posX, posY, 2, 1, 1, 1, 1, game.table.scaleX * alpha, alpha, 1, false, false);
		}
	}

	void fade(float elapsedTime)
	{
		if (active)
		{
			// Alpha drops by 2 per unit of elapsedTime, so a spark lasts 0.5 units; it is
			// deactivated once alpha goes below zero.
			alpha -= 2.0f * elapsedTime;
			if (alpha < 0)
			{
				alpha = 0;
				active = false;
			}
		}
	}

	void spawn(int pocket, Ball ball)
	{
		active = true;

		Vector2 position = TableLayout.getPocketPosition(pocket);
		position = game.table.toScreen(position.x, position.y);
		posX = position.x;
		posY = position.y;
		colorIndex = ball.type;
		alpha = 1.0f;
	}
}
