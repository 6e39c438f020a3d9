/*
 * Turns a downward drag on the meter into a level from 0 to 100 and draws the meter. Each update
 * passes the gesture input to handleTouch, which owns the input from a press inside the meter's
 * hit box until release, recomputes fill and level from the touch y, and moves the cue tip through
 * hud.placeCueTip.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.TouchInput;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.g2d.FrameRegion;

/**
 * Vertical power meter dragged downwards. Releasing at level 1 or more triggers the shot through
 * table.takeShot().
 */
public class PowerMeter
{
	/**
	 * Ten frame ids, one per digit, passed to drawDigitsCentered to draw level.
	 */
	public static final int[] digitIds = new int[]
	{ 25, 26, 27, 28, 29, 30, 31, 32, 33, 34 };

	boolean dragging;
	float fill;
	int level;
	final GameScreen game;

	PowerMeter(GameScreen game)
	{
		this.game = game;

		reset();
	}

	void reset()
	{
		dragging = false;
		fill = 0;
		level = 0;
	}

	void update(float elapsedTime)
	{
		handleTouch(game.host.gestureInput);
	}

	boolean handleTouch(TouchInput input)
	{
		boolean changed = false;
		int y = -1;

		if (input.hasPressed())
		{
			int x = input.getPressX(0);
			y = input.getPressY(0);
			if (x > 731 && x < 831 && y > 105 && y < 255)
			{
				dragging = true;
				input.setUserData(this);
				changed = true;
			}
		}

		// Without ownership the meter reads empty every frame.
		if (input.getUserData() != this)
		{
			fill = 0;
			level = 0;
			return false;
		}

		if (input.hasFlung() && dragging)
		{
			input.getFlingX(0, 0);
			y = input.getFlingY(0, 0);
			changed = true;
		}

		if (input.hasReleased())
		{
			dragging = false;
			if (level >= 1)
			{
				game.table.takeShot();
			}
			fill = 0;
			level = 0;
			input.clearUserData();
			// A release does not recompute fill, so the reset values stand.
			changed = false;
		}

		if (changed)
		{
			// the meter spans 215 px downwards from y = 155
			y -= 155;
			// fill is the distance below y 155 as a share of 215, clamped to 0..1; presses above
			// 155 give 0.
			fill = y / 215.0f;
			if (fill < 0)
			{
				fill = 0;
			}
			if (fill > 1)
			{
				fill = 1;
			}

			// The sine curve rises slowly at first: fill 0.5 gives 1 - 0.707 = 0.29, so level 29,
			// and fill 0.1 gives level 1, the least that fires a shot.
			float relative = (float) (1.0f - Math.sin((1.5707964f * (1.0f - fill))));
			level = (int) (100.0f * relative);
			game.table.hud.placeCueTip(relative);
		}

		// Returns false whether or not the touch was used.
		return false;
	}

	public void draw()
	{
		DigitRenderer.drawDigit(24,
				DigitRenderer.drawDigitsCentered(digitIds, level, 755.0f, 130.0f, 13, 3, 3, 1) + 755 + 19,
				128.0f, 3);
		DigitRenderer.drawDigit(22, 754.0f, 155.0f, 3);

		int adjustedFill;
		if (fill > 0)
		{
			// Bar length in pixels, e.g. fill 0.5 gives 107; the draw below takes that many pixels
			// from the right end of region 23's width.
			adjustedFill = (int) (215 * fill);
			FrameRegion filledMeterFrame = Engine.atlas.getRegion(23);

			DigitRenderer.drawDigitExtended(23, 754.0f,
					155.0f - (filledMeterFrame.getWidth() - adjustedFill), 3,
					(int) (filledMeterFrame.getX() + filledMeterFrame.getWidth())
							- adjustedFill, (int) filledMeterFrame.getY(),
					adjustedFill, (int) filledMeterFrame.getHeight(), 1, 1, 1, 1, 1,
					1, 0, false, false);
		} else
		{
			adjustedFill = 0;
		}

		// Frame 21 is drawn at the end of the filled part, or at 155 when empty.
		DigitRenderer.drawDigit(21, 754.0f, adjustedFill + 155, 3);
	}
}
