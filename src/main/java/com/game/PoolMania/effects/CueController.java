/*
 * Controls the aiming cue: touch drags and two hold-to-rotate buttons change the aim angle, and
 * the dotted aim path is rebuilt whenever the angle changes. update runs handleTouch, then
 * handleButtons, then rotate, and the three share mode, touchX/touchY and lastAngle.
 * updateTrajectory asks AimPath where the cue ball ends up, fills pathX/pathY with dots toward
 * that point and, when a ball is hit, fills secondaryX/secondaryY with that ball's deflection
 * line. The draw methods only read these arrays and the cue tip position.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.physics.AimPath;
import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.MathUtil;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.TouchInput;
import com.rabbit.gbd.math.Vector2;

public class CueController
{
	/**
	 * Aim direction in radians; drawAim converts it to degrees for the cue sprite.
	 */
	float angle;
	final GameScreen game;

	float power;
	float cueTipX;
	float cueTipY;
	float startX;
	float startY;
	float endX;
	float endY;
	float pressed;
	float ballX;
	float ballY;
	float targetAngle;
	float touchX, touchY;
	/**
	 * Touch angle around the cue ball at the previous step; rotate adds only the difference from
	 * it to angle.
	 */
	double lastAngle;

	/**
	 * Screen positions of the aim dots; the first pointCount are valid, and likewise
	 * secondaryCount for the deflection arrays.
	 */
	float[] pathX = new float[30];
	float[] pathY = new float[30];
	
	float[] secondaryX = new float[10];
	float[] secondaryY = new float[10];
	
	int pointCount;
	int secondaryCount;
	boolean hasTarget;

	final AimPath trajectory;

	AnimatedSprite[] rotateButtons = new AnimatedSprite[2];

	public final void setPower(float power)
	{
		this.power = power;
		if (this.power < 0)
		{
			this.power = 0;
		}
		if (this.power > 4.0f)
		{
			this.power = 4.0f;
		}
	}

	public final void setAngle(float angle)
	{
		this.angle = angle;
		lastAngle = angle;
		updateTrajectory();
	}

	/**
	 * 0 when nothing drives rotation this frame, 1 right after a press, 2 in a frame where the
	 * press has moved.
	 */
	int mode;

	CueController(GameScreen game)
	{
		this.game = game;
		trajectory = new AimPath(game);

		for (int i = 0; i < 2; i++)
		{
			rotateButtons[i] = new AnimatedSprite();
		}

		// reset builds a trajectory while power is still 0; the values set below take effect at
		// the next updateTrajectory.
		reset();

		power = 2.0f;
		angle = 0;
	}

	void reset()
	{
		mode = 0; // 0-none, 1-pressed, 2-drag
		touchX = -1;
		touchY = -1;
		lastAngle = angle;
		cueTipX = 0;
		cueTipY = 0;

		rotateButtons[0].reset();
		rotateButtons[0].setFrames(13, 15, 13, 0);
		rotateButtons[0].setPosition(245, 400, 140, 160, 69, 42);
		rotateButtons[0].drawDepth = 3;
		rotateButtons[0].state = 0;

		rotateButtons[1].reset();
		rotateButtons[1].setFrames(12, 14, 12, 0);
		rotateButtons[1].setPosition(399, 400, 140, 160, 89, 42);
		rotateButtons[1].drawDepth = 3;
		rotateButtons[1].state = 0;

		updateTrajectory();
	}

	void clear()
	{
		mode = 0; // 0-none, 1-pressed, 2-drag
		touchX = -1;
		touchY = -1;
		lastAngle = 0;
		updateTrajectory();
	}

	void rotate(float elapsedTime)
	{
		boolean changed = true;
		Vector2 ballPos = game.table.getCueBallOnScreen();

		if (mode == 0)
		{
			if (rotateButtons[0].isActive())
			{ // check left
				// Held buttons turn the aim at a fixed rate times elapsedTime; the left one wins
				// if both report active.
				angle += -0.02617994f * elapsedTime;
			} else if (rotateButtons[1].isActive())
			{ // check right
				angle += 0.02617994f * elapsedTime;
			} else
			{
				changed = false;
			}
		} else if (mode == 2)
		{
			// Dragging adds the change in the touch's angle around the cue ball, so the cue turns
			// with the finger instead of snapping to it; the press set lastAngle so the first step
			// is small.
			double rotation = Math.atan2(touchY * 1.03f - ballPos.y, touchX * 1.03f
					- ballPos.x);
			angle += rotation - lastAngle;
			lastAngle = rotation;
		} else
		{
			changed = false;
		}

		if (changed)
		{
			updateTrajectory();
		}
	}

	void handleButtons(TouchInput input)
	{
		for (int i = 0; i < 2; i++)
		{
			if (input.hasPressed())
			{
				int x = input.getPressX(0);
				int y = input.getPressY(0);

				// A press inside this button marks it pressed and makes it the input owner.
				if (rotateButtons[i].hitTest(x, y, 0, 0))
				{
					rotateButtons[i].setTimer(0);
					rotateButtons[i].state = 1;
					pressed = 1;
					input.setUserData(rotateButtons[i]);
				}
			}

			// Any button that does not own the input is shown released.
			if (input.getUserData() != rotateButtons[i])
			{
				rotateButtons[i].clearTimer();
				rotateButtons[i].state = 0;
				continue;
			}

			if (input.hasFlung())
			{
				int x = input.getFlingX(0, 0);
				int y = input.getFlingY(0, 0);
				// Sliding off the button drops its pressed state but keeps ownership until
				// release.
				if (!rotateButtons[i].hitTest(x, y, 0, 0))
				{
					rotateButtons[i].clearTimer();
					rotateButtons[i].state = 0;
				}
			}

			if (input.hasReleased())
			{
				rotateButtons[i].clearTimer();
				input.clearUserData();
				rotateButtons[i].state = 0;
			}
		}
	}

	boolean handleTouch(TouchInput input)
	{
		boolean consumed = false;
		// mode and the touch point start over on every call, so mode stays 0 in frames without
		// fresh movement and the buttons decide rotation.
		mode = 0; // 0-none, 1-pressed, 2-drag
		touchX = -1;
		touchY = -1;
		// Input owned by another control, such as a rotate button, is left alone.
		if (input.getUserData() != null && input.getUserData() != this)
		{
			return consumed;
		}

		if (input.hasPressed())
		{
			int x = input.getPressX(0);
			int y = input.getPressY(0);

			mode = 1;
			// The press point is stored scaled by 1.03, the same factor rotate applies to drag
			// points.
			touchX = x * 1.03f;
			touchY = y * 1.03f;
			Vector2 ballPos = game.table.getCueBallOnScreen();
			lastAngle = Math.atan2(touchY - ballPos.y, touchX - ballPos.x);
			input.setUserData(this);
			consumed = true;
		} else if (input.getUserData() == this)
		{
			if (input.hasFlung())
			{
				int x = input.getFlingX(0, 0);
				int y = input.getFlingY(0, 0);
				// Movement within 2 px of the stored touch point counts as no drag and leaves mode
				// at 1.
				if (x >= touchX - 2 && x <= touchX + 2 && y >= touchY - 2 && y <= touchY + 2)
				{
					consumed = false;
				} else
				{
					mode = 2;
					touchX = x;
					touchY = y;
					consumed = true;
				}
			}
			if (input.hasReleased())
			{
				mode = 0;
				input.clearUserData();
			}
		}

		return consumed;
	}

	void placeCueTip(float cueBallOriginOffset)
	{
		Vector2 ballPos = game.ballPhysics.getCueBallPosition();
		// Distance from the cue ball to the tip in physics units: 0.30725 at offset 0, about 2.26
		// at offset 1.
		float cueDistance = 70.0f * cueBallOriginOffset * 0.027931819f + 0.30725f;
		// Adding PI puts the tip on the side of the ball opposite the aim direction.
		float x = (float) (ballPos.x + cueDistance * Math.cos((Math.PI + angle)));
		float y = (float) (ballPos.y + cueDistance * Math.sin((Math.PI + angle)));

		Vector2 position = game.table.toScreen(x, y);
		cueTipX = position.x;
		cueTipY = position.y;
	}

	void updateTrajectory()
	{
		float step = 24.0f;
		
		// Puts the cue tip back at its rest distance.
		placeCueTip(0);
		trajectory.aim(angle);

		Vector2 ballPosition = game.table.toScreen(trajectory.targetX, trajectory.targetY);
		ballX = ballPosition.x;
		ballY = ballPosition.y;

		Vector2 displacement = game.table.getCueBallOnScreen();
		float cursorX = displacement.x;
		float cursorY = displacement.y;
		displacement.set(ballX - cursorX, ballY - cursorY);
		float dist = displacement.len();

		// Dots are 24 px apart; if more than 30 would be needed, 30 are spread over the whole
		// distance, so 960 px gives 30 dots 32 px apart, while 100 px gives 4 dots at 24 to 96 px.
		int steps = (int) (dist / step);
		if (steps > pathX.length)
		{
			steps = pathX.length;
			step = dist / steps;
		}

		float s = step;
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);
		for (int i = 0; i < steps; i++)
		{
			// Only the x step is multiplied by the table's horizontal scale.
			pathX[i] = cursorX + s * cos * game.table.scaleX;
			pathY[i] = cursorY + s * sin;
			s += step;
		}
		pointCount = steps;

		if (Ball.isBall(trajectory.hitType))
		{
			Vector2 position = game.table.toScreen(trajectory.hitX, trajectory.hitY);
			startX = position.x;
			startY = position.y;
			hasTarget = true;
			targetAngle = trajectory.hitAngle;
			// The deflection line is power physics units long along hitAngle and is converted to
			// screen before its dots are placed, at most 10 of them.
			float distance = power;
			position = game.table.toScreen((float) (trajectory.hitX + distance * Math.cos(targetAngle)),
					(float) (trajectory.hitY + distance * Math.sin(targetAngle)));

			endX = position.x;
			endY = position.y;
			position.set(endX - startX, endY - startY);
			dist = position.len();
			// the deflection path starts again from the default dot spacing
			step = 24.0f;
			steps = (int) (dist / step);
			if (steps > secondaryX.length)
			{
				steps = secondaryX.length;
				step = dist / steps;
			}

			s = step;
			sin = (float) Math.sin(targetAngle);
			cos = (float) Math.cos(targetAngle);
			for (int i = 0; i < steps; i++)
			{
				secondaryX[i] = startX + s * cos * game.table.scaleX;
				secondaryY[i] = startY + s * sin;
				s += step;
			}
			secondaryCount = steps;
		} else
		{
			hasTarget = false;
		}
	}

	void update(float elapsedTime)
	{
		TouchInput input = game.host.gestureInput;
		// handleTouch runs before handleButtons so a press on a button can take the input over
		// from the aim drag in the same update.
		handleTouch(input);
		input = game.host.gestureInput;
		handleButtons(input);

		rotate(elapsedTime);
	}

	void drawCue()
	{
		drawPath();
		// Draws the first ball frame at the predicted cue-ball stop point (ballX, ballY).
		DigitRenderer.drawDigitScaled(FrameTables.ballFrames[0], ballX, ballY, 3, 1, 1, 1, 0.5f,
									  game.table.scaleX, 1, 0, false, false);
	}

	void drawPath()
	{
		for (int i = 0; i < pointCount; i++)
		{
			DigitRenderer.drawDigit(1, pathX[i], pathY[i], 3);
		}

		if (hasTarget)
		{
			for (int i = 0; i < secondaryCount; i++)
			{
				DigitRenderer.drawDigit(1, secondaryX[i], secondaryY[i], 3);
			}
			// The end dot marks the far end of the deflection line.
			DigitRenderer.drawDigit(1, endX, endY, 3);
		}
	}

	public void draw()
	{
		for (int i = 0; i < 2; i++)
		{
			rotateButtons[i].drawFrame();
			// A pressed button gets its pressed frame drawn over the normal one.
			if (rotateButtons[i].state == 1)
			{
				DigitRenderer.drawDigit(rotateButtons[i].frames[1], rotateButtons[i].posX + rotateButtons[i].offsetX,
						rotateButtons[i].posY + rotateButtons[i].offsetY, rotateButtons[i].drawDepth);
			}
		}

		DigitRenderer.drawDigit(16, 399.0f, 441.0f, 3);
	}

	void drawAim()
	{
		DigitRenderer.drawDigitScaled(7, cueTipX, cueTipY, 4, 1, 1, 1, 1, 1, 1, MathUtil.toDegrees(angle), false, false);
	}
}
