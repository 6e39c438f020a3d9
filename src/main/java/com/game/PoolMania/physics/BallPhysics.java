/*
 * Runs one shot at a time through a Box2D world. strike sets state 1, zeroes the held ball's
 * motion and gives it an angular velocity equal to power. Each step then advances the world and
 * turns that spin into a small velocity along direction, draining the spin until the body sleeps
 * and state drops back to 0. attach must come before strike, and createWorld must come before any
 * step in state 1. getVelocity returns the one shared vector that every step overwrites.
 */
package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.rabbit.gbd.math.Vector2;

public class BallPhysics {

	public World world = null;
	Shot holder = null;
	Vector2 velocity;
	int state;
	float direction;
	float spinLimit;

	BallPhysics() {

		world = null;
		holder = null;
		velocity = new Vector2();
		initialize();
	};

	private void applySpin(float delta) {

		if (holder == null) {

			velocity.set(0.0f, 0.0f);

		} else {

			// 0.30725 and 3.2546787 are reciprocals, so writing back spin minus rate removes
			// exactly rate from the scaled spin; e.g. angular 20 gives spin 6.145, which limit 3
			// and delta 0.02 turn into rate 0.06, leaving angular about 19.80.
			float spin = 0.30725f * holder.objectBall.body.getAngularVelocity();
			float rate = spin;

			if (spin > spinLimit)
				rate = spinLimit;
			else if (spin < -spinLimit)
				rate = -spinLimit;

			if (rate != 0.0f) {

				rate *= delta;

				velocity.set((float) (Math.cos(direction) * rate),
						(float) (Math.sin(direction) * rate));

				holder.objectBall.body
						.setAngularVelocity(3.2546787f * (spin - rate));

			} else {

				// A zero rate puts the body to sleep, which step reads as the end of the shot.
				holder.objectBall.body.setAngularVelocity(0.0f);
				holder.objectBall.body.setAwake(false);
				velocity.set(0.0f, 0.0f);
			}
		}
	}

	private final void stopMotion() {
		// stop ball

		if (holder != null)
			holder.objectBall.setPosition(0.0f, 0.0f);
	}

	private final void resetMotion() {

		// making the ball stop and resetting physics engine
		if (holder != null) {
			stopMotion();
			holder.objectBall.body.setAngularVelocity(0.0f);
			holder.objectBall.body.setLinearVelocity(0.0f, 0.0f);
			direction = 0.0f;
			velocity.set(0.0f, 0.0f);
		}

		// This runs even with no holder; strike passes through here, so its shots use limit 3
		// unless setSpinLimit is called afterwards.
		spinLimit = 3.0f;

	}

	void initialize() {

		state = 0;
		direction = 0.0f;
		velocity.set(0.0f, 0.0f);
		spinLimit = 30.0f;
	}

	public final void setSpinLimit(float value) {

		spinLimit = value;
	}

	void strike(float power, float direction) {

		state = 1;
		resetMotion();
		this.direction = direction;

		holder.objectBall.body.setAngularVelocity(power);
		holder.objectBall.body.setAwake(true);
	}

	final void attach(Shot shot) {
		holder = shot;
	}

	void createWorld() {
		if (world == null) {
			world = new World(new Vector2(0.0f, 0.0f), true);
			BodyDef frameDef = new BodyDef();
			frameDef.type = com.badlogic.gdx.physics.box2d.BodyType.StaticBody;
			frameDef.position.set(0, 0);
			world.createBody(frameDef);
		}
	}

	void step(float delta) {
		velocity.set(0, 0);

		switch (state) {
		case 1:

			world.step(delta, 5, 1);
			applySpin(delta);

			if (holder.objectBall.body.isAwake() == false)
				state = 0;

			break;

		case 0:
			break;

		default:
			state = 0;
			break;
		}
	}

	final Vector2 getVelocity() {
		return velocity;
	}

}
