/*
 * Lets the player tap the cue-ball sprite and then drag to set an offset. A press that starts on
 * the sprite and is released turns dragging on; from then, drag builds a vector from fling
 * movement, clamps it to a radius of 133 and turns it into offsetX/offsetY on release. draw shows
 * the sprite, a marker shifted by that offset and, while dragging, two frames at the fixed center
 * point.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.TouchInput;

public class CueBallPlacer
{
	final GameScreen game;
	boolean dragging;
	float dragX;
	float dragY;
	float offsetX;
	float offsetY;

	/**
	 * Fixed screen point where the drag indicator is drawn; scale converts the drag vector into
	 * the stored offset.
	 */
	public final int centerX = 400;
	public final int centerY = 240;
	public final float scale = 0.17669173f;
	
	private int lastTouchX;
	private int lastTouchY;

	AnimatedSprite cueBall;

	public CueBallPlacer(GameScreen game)
	{
		cueBall = new AnimatedSprite();

		this.game = game;
		reset();
	}

	void reset()
	{
		dragging = false;
		dragX = 0.0f;
		dragY = 0.0f;
		offsetX = 0.0f;
		offsetY = 0.0f;

		cueBall.reset();
		cueBall.setFrames(19, 19, 19, 0);
		cueBall.setPosition(603, 408, 70, 70, 35, 35);
		cueBall.drawDepth = 3;
	}

	void update(float elapsedTime)
	{
		TouchInput input = game.host.gestureInput;
		if (handleTouch(input))
		{
			// Set only once the press on the cue ball has been released; drag clears it again on
			// its own release.
			dragging = true;
		}
		if (dragging)
		{
			input = game.host.gestureInput;
			drag(input);
		}
	}

	boolean handleTouch(TouchInput input)
	{
		boolean consumed = false;
		if (input.hasPressed())
		{
			int x = input.getPressX(0);
			int y = input.getPressY(0);
			if (cueBall.hitTest(x, y, 0, 0))
			{
				input.setUserData(cueBall);
			}
		}

		if (input.getUserData() == cueBall)
		{
			if (input.hasReleased())
			{
				input.clearUserData();
				consumed = true;
			}
		}

		return consumed;
	}

	void clearDrag()
	{
		dragging = false;
		dragX = 0.0f;
		dragY = 0.0f;
		offsetX = 0.0f;
		offsetY = 0.0f;
	}

	void drag(TouchInput input)
	{
		if (dragging)
		{
			// While dragging, any new press claims the input for this placer, wherever it lands.
			if (input.hasPressed())
			{
				lastTouchX = input.getPressX(0);
				lastTouchY = input.getPressY(0);
				input.setUserData(this);
			}

			if (input.getUserData() == this)
			{
				if (input.hasFlung())
				{
					int x = input.getFlingX(0, 0);
					int y = input.getFlingY(0, 0);

					// Accumulates movement since the last touch point, so the vector grows across
					// several fling events.
					dragX += (x - lastTouchX);
					dragY += (y - lastTouchY);

					// keep the drag vector within a radius of 133
					if (dragX * dragX + dragY * dragY > 133 * 133)
					{
						// Keeps the direction and cuts the length to 133, e.g. (200, 0) becomes
						// (133, 0).
						double angle = Math.atan2(dragY, dragX);
						dragX = 133 * (float) Math.cos(angle);
						dragY = 133 * (float) Math.sin(angle);
					}

					lastTouchX = x;
					lastTouchY = y;
				}

				if (input.hasReleased())
				{
					// The offset is the final drag vector times scale, e.g. a full 133 px drag
					// gives about 23.5.
					offsetX = dragX * scale;
					offsetY = dragY * scale;
					dragging = false;
					input.clearUserData();
				}
			}
		}
	}

	public void draw()
	{
		if (cueBall.frameIndex != -1 && cueBall.frames[cueBall.frameIndex] != -1)
		{
			DigitRenderer.drawDigitScaled(cueBall.frames[cueBall.frameIndex], 
					cueBall.posX + cueBall.offsetX,
					cueBall.posY + cueBall.offsetY, 
					cueBall.drawDepth, 
					1, 1, 1, 1, game.table.scaleX, 1, 1, false, false);
		}

		// Only the horizontal offset is multiplied by the table's horizontal scale.
		DigitRenderer.drawDigitScaled(20, 
				cueBall.posX + cueBall.offsetX + offsetX * game.table.scaleX,
				cueBall.posY + cueBall.offsetY + offsetY, 
				3, 
				1, 1, 1, 1, game.table.scaleX, 1, 1, false, false);
		
		if (dragging)
		{
			DigitRenderer.drawDigitScaled(17, centerX, centerY, 4, 1, 1, 1, 1, game.table.scaleX, 1, 1, false, false);
			DigitRenderer.drawDigitScaled(18, centerX + dragX * game.table.scaleX, centerY + dragY, 4, 1, 1, 1, 1, game.table.scaleX, 1, 1, false, false);
		}
	}
}
