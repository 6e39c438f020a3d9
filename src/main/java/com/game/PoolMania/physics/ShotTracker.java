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
	public float hitType;
	public float hitX;

	public Ball targetBall;
	public float hitY;
	private final PhysicsWorld world;
	public float targetAngle;

	boolean needsCorrection;
	private boolean ignoreContact;

	public boolean hitTarget;
	public boolean targetTouched;

	ShotTracker(PhysicsWorld engine)
	{
		world = engine;
	}

	/**
	 * Keeps the target ball's speed but turns it to targetAngle. It also moves the ball onto the
	 * ray from (hitX, hitY) at its current distance from that point. E.g. 0.5 away with angle
	 * 0 places it at (hitX + 0.5, hitY).
	 */
	void applyCorrection()
	{
		if (needsCorrection)
		{
			Vector2 position = targetBall.body.getPosition();
			float speed = targetBall.getVelocity().len();
			double cos = Math.cos(targetAngle);
			double sin = Math.sin(targetAngle);
			targetBall.setVelocity((float)(speed * cos), (float)(speed * sin));
			float x = position.x - hitX;
			float y = position.y - hitY;
			float distance = (float)Math.pow(y * y + x * x, 0.5);
			float posX = (float)(distance * cos + hitX);
			float posY = (float)(distance * sin + hitY);
			targetBall.setPosition(posX, posY);
		}
	}

	void update(float dt)
	{
		applyCorrection();
	}

	/**
	 * A target-ball contact sets targetTouched unless ignoreContact is set, and a cue-ball contact sets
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
				if (targetTouched)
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
						targetTouched = true;
						foundBody = true;
					}
				}
			}
			else
			{
				foundBody = true;
			}

			if (!hitTarget || !targetTouched)
			{
				if (userDataA == world.cueStick.cueBall || userDataB == world.cueStick.cueBall)
				{
					hitTarget = true;
				}

				if (hitTarget && targetTouched && foundBody && !ignoreContact)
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
		hitType = o.hitType;
		hitX = o.hitX;
		hitY = o.hitY;
		targetBall = o.hitBody;
		targetAngle = o.hitAngle;
		hitTarget = false;
		targetTouched = false;
	}

	public final boolean isTarget(Ball ball)
	{
		return targetBall == ball;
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
