package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.rabbit.gbd.math.Vector2;

/**
 * Follows the shot against the AimPath prediction and can steer the predicted ball onto
 * targetAngle.
 */
public class ShotTracker
{
	public float ballX;
	public float ballY;
	public float prevX;
	public float prevY;

	public Ball targetBall;
	public float prevAimX;
	private final PhysicsWorld world;
	public float targetAngle;

	boolean needsCorrection;
	private boolean ignoreContact;

	public boolean hitTarget;
	public boolean pocketed;

	ShotTracker(PhysicsWorld engine)
	{
		world = engine;
	}

	/**
	 * Keeps the target ball's speed but turns it to targetAngle. It also moves the ball onto the
	 * ray from (prevY, prevAimX) at its current distance from that point. E.g. 0.5 away with angle
	 * 0 places it at (prevY + 0.5, prevAimX).
	 */
	void applyCorrection()
	{
		if (needsCorrection)
		{
			Vector2 position = targetBall.body.getPosition();
			float speed = targetBall.getVelocity().len();
			double angle = Math.cos(targetAngle);
			double angle2 = Math.sin(targetAngle);
			targetBall.setVelocity((float)(speed * angle), (float)(speed * angle2));
			float x = position.x - prevY;
			float y = position.y - prevAimX;
			float distance = (float)Math.pow(y * y + x * x, 0.5);
			float posX = (float)(distance * angle + prevY);
			float posY = (float)(distance * angle2 + prevAimX);
			targetBall.setPosition(posX, posY);
		}
	}

	void update(float dt)
	{
		applyCorrection();
	}

	/**
	 * A target-ball contact sets pocketed unless ignoreContact is set, and a cue-ball contact sets
	 * hitTarget. Correction starts on a target contact once both are set. It is cleared on later
	 * target contacts once ignoreContact or hitTarget is set.
	 */
	final void onContact(Contact contact)
	{

		boolean foundBody = false;
		if(targetBall != null)
		{
			BodyData userDataA = (BodyData)((contact).getFixtureA().getUserData());
			BodyData userDataB = (BodyData)((contact).getFixtureB().getUserData());
			if (userDataA == targetBall || userDataB == targetBall)
			{
				if (pocketed)
				{
					boolean countContact;
					if (ignoreContact)
					{
						needsCorrection = false;
						countContact = false;
					}
					else
					{
						countContact = true;
					}

					if (hitTarget)
					{
						needsCorrection = false;
					}
					else
					{
						foundBody = countContact;
					}
				}
				else
				{
					if (!ignoreContact)
					{
						pocketed = true;
						foundBody = true;
					}
				}
			}
			else
			{
				foundBody = true;
			}

			if (!hitTarget || !pocketed)
			{
				if (userDataA == world.cueStick.cueBall || userDataB == world.cueStick.cueBall)
				{
					hitTarget = true;
				}

				if (hitTarget && pocketed && foundBody && !ignoreContact)
				{
					// If we hit the target ball last, apply trajectory correction!
					if (userDataA == targetBall || userDataB == targetBall)
						needsCorrection = true;
				}
			}
		}
	}

	void copyFrom(AimPath o)
	{
		needsCorrection = false;
		ignoreContact = false;
		ballX = o.targetX;
		ballY = o.targetY;
		// prevX receives hitType, prevY receives hitX and prevAimX receives hitY, and
		// applyCorrection reads them under these names.
		prevX = o.hitType;
		prevY = o.hitX;
		prevAimX = o.hitY;
		targetBall = o.hitBody;
		targetAngle = o.hitAngle;
		hitTarget = false;
		pocketed = false;
	}

	public final boolean isTarget(Ball asInt)
	{
		return targetBall == asInt;
	}

	/**
	 * Once the cue ball separates from the target ball, later target contacts no longer start
	 * correction.
	 */
	void onContactEnd(Contact contact)
	{
		if(targetBall != null)
		{
			BodyData userDataA = (BodyData)((contact).getFixtureA().getUserData());
			BodyData userDataB = (BodyData)((contact).getFixtureB().getUserData());
			if (userDataA == world.cueStick.cueBall || userDataB == world.cueStick.cueBall)
			{
				if (userDataA == targetBall || userDataB == targetBall)
				{
					ignoreContact = true;
				}
			}
		}
	}
}
