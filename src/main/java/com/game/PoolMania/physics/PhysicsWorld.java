/*
 * Runs the Box2D simulation for a shot and routes its contact events. enter() builds, once each,
 * the ball materials, a zero-gravity world with the table bodies, the cue and object balls and the
 * rack, the shot tracker and the ball manager, and resets the manager every time. shoot() depends
 * on that setup: it gives the cue ball velocity and spin, copies the current aim path into the
 * tracker and switches to state 1. update() then steps the world in small substeps each frame, and
 * isSettled() reports when the balls have come to rest.
 */
package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.game.PoolMania.engine.Screen;
import com.game.PoolMania.gameplay.CollisionSounds;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.objects.BallManager;
import com.rabbit.gbd.math.Vector2;

import java.util.Iterator;

public class PhysicsWorld implements ContactListener, Screen
{
	/**
	 * Created first in init() because Shot receives it; each substep steps it and reads its
	 * velocity for the cue ball.
	 */
	BallPhysics materials;
	public World world;
	public Table bodyFactory;
	public Rack rack;
	public Shot cueStick;
	public ShotTracker shotTracker;
	public BallManager ballController;

	public final GameScreen game;

	// 0 = idle, 1 = simulating a shot
	int state;
	/**
	 * Box2D velocity iterations; update() clamps this into [2, 3] whatever setIterations sets.
	 */
	int velocityIterations;

	private int subStepCount;
	/**
	 * Substep durations for the current frame; only the first subStepCount entries are valid.
	 */
	private float[] substeps;

	public PhysicsWorld(GameScreen game)
	{
		materials = null;
		world = null;
		rack = new Rack(this);
		shotTracker = null;
		ballController = null;

		substeps = new float[8];

		this.game = game;
		reset();
	}

	public void reset()
	{
		state = 0;
		velocityIterations = 2;
		subStepCount = 0;
		
	}

	private void init()
	{
		if (materials == null)
		{
			materials = new BallPhysics();
			materials.createWorld();
		}

		if (world == null)
		{
			// Create Box2D Physics World
			Vector2 gravity = new Vector2(0, 0);
			boolean doSleep = true;
			// Sleep is enabled so that resting bodies stop being awake, which isSettled checks.
			world = new World(gravity, doSleep);
			world.setContactListener(this);

			// Create bodies in the world
			bodyFactory = new Table(this);
			bodyFactory.createBodies(world);

			cueStick = new Shot(this, materials);
			cueStick.createBalls(3.714932f, 4.524955f);


			rack.layout();
		}

		if (shotTracker == null)
		{
			shotTracker = new ShotTracker(this);
		}

		if (ballController == null)
		{
			ballController = new BallManager(game);
			ballController.configure(this);
		}
		// Runs on every enter, unlike the one-time creation above.
		ballController.reset();
	}

	public void clearForces()
	{
		world.clearForces();
	}

	void updateRack(float dt)
	{
		rack.update(dt);
	}

	public void shoot(float cue_speed, float ballAngle, float spinAngle, float spinSpeed)
	{
		CollisionSounds.playShotSound();

		state = 1;

		materials.strike(spinSpeed, ballAngle);
		// spinAngle is used as the cue ball's angular velocity, and the linear velocity is
		// cue_speed along ballAngle.
		cueStick.cueBall.body.setAngularVelocity(spinAngle);
		cueStick.cueBall.body.setLinearVelocity((float)(cue_speed * Math.cos(ballAngle)),
				(float)(cue_speed * Math.sin(ballAngle)));
		cueStick.clearFlags();
		// Snapshots the aim result at the moment of the shot and clears the tracker's per-shot
		// flags.
		shotTracker.copyFrom(game.table.getAimPath());

		world.clearForces();
	}

	public void setIterations(int it)
	{
		velocityIterations = it;
	}

	@Override
	public void beginContact(Contact contact)
	{
		// Every begin-contact event is passed to all six handlers in this order.
		CollisionSounds.onContact(contact);
		cueStick.recordContact(contact);
		shotTracker.onContact(contact);
		TableLayout.handleContact(contact);
		Ball.onContact(contact);
		ballController.onContact(contact);
	}


	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
	}

	public final Vector2 getCueBallPosition()
	{
		return cueStick.getCuePosition();
	}

	@Override
	public void update(float delta)
	{
		switch (state)
		{
			case 0:
				break;

			case 1:
			{
				if (velocityIterations < 2)
					velocityIterations = 2;
				if (velocityIterations > 3)
					velocityIterations = 3;

				// Clamp the frame time to [0.0125, 0.025] and split it into substeps of at most 0.0125
				float timeStep = 1.0f / 40;
				float frameTime = delta;
				if (delta > timeStep)
				{
					frameTime = timeStep;
				}
				
				if (frameTime < 0.0125f)
					frameTime = 0.0125f;

				// E.g. delta 0.016 gives substeps 0.0125 and 0.0035; the last is under 0.004, so
				// both become 0.008. Delta 0.05 is clamped to 0.025 and gives two substeps of
				// 0.0125. With these clamps at most two substeps result.
				subStepCount = 0;
				int MAX_STEPS = 8;
				float subStep = 0.0125f;
				float leftOver = frameTime;
				for (int i = 0; i < MAX_STEPS; i++)
				{
					subStepCount++;
					if (leftOver >= subStep)
						substeps[i] = subStep;
					else
						substeps[i] = leftOver;

					leftOver -= substeps[i];

					if (leftOver <= 0)
						break;
				}

				// If the last substep is very small, spread the frame time evenly over all substeps
				if (substeps[subStepCount - 1] < 0.004f)
				{
					float newStep = frameTime / (subStepCount);
					for (int i = 0; i < subStepCount; i++)
						substeps[i] = newStep;
				}
				
				// Apply physics time step to numerical simulation
				for (int i = 0; i < subStepCount; i++)
				{
					float mySub = substeps[i];

					// Each substep runs a Box2D step with 2 position iterations, then the
					// tracker's target-ball correction, then the materials step and the cue-ball
					// spin velocity.
					world.step(mySub, velocityIterations, 2);
					shotTracker.update(mySub);

					// Apply ball physics
					materials.step(mySub);
					// Add extra velocity to cue ball
					addSpinVelocity();
				}

				// These receive the unclamped frame delta, not the substep total.
				cueStick.update(delta);

				updateRack(delta);
				break;
			}
			default:
				state = 0;
				break;
		}
	}

	@Override
	public void endContact(Contact contact)
	{
		shotTracker.onContactEnd(contact);
		cueStick.recordBallHit(contact);
	}

	@Override
	public void pause()
	{
	}

	/**
	 * Called on every substep, so the materials' velocity is added to the cue ball once per
	 * substep.
	 */
	void addSpinVelocity()
	{
		// Apply velocity to cue ball
		Vector2 linVelocity = materials.getVelocity();
		Vector2 cueBallVel = cueStick.cueBall.getVelocity();
		cueStick.cueBall.setVelocity(cueBallVel.x + linVelocity.x, cueBallVel.y + linVelocity.y);
	}

	/**
	 * True when no active dynamic body is awake and the object ball's body is asleep; the object
	 * ball is checked whether or not it is active.
	 */
	public final boolean isSettled()
	{
		boolean allAsleep = true;
		Iterator<Body> iterator = world.getBodies();
		while (iterator.hasNext())
		{
			Body body = iterator.next();
			if (body.getType() == BodyType.DynamicBody && body.isActive() && body.isAwake())
			{
				allAsleep = false;
				break;
			}
		}
		return allAsleep & (!cueStick.objectBall.body.isAwake());
	}

	@Override
	public void enter()
	{
		init();
	}

	@Override
	public void exit()
	{
	}


}
