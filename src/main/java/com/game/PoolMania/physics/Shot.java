/*
 * Runs the cue ball together with a helper ball that is created at the same spot in the table's
 * own world. Contact callbacks set cueTouched and hitBall, and update settles both balls, turns
 * cue spin into sideways speed at a cushion, and handles a cue-ball pocketing. createBalls must
 * run before reset, launch or update, since those methods use the bodies it makes.
 */
package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.game.PoolMania.gameplay.FrameTables;
import com.rabbit.gbd.math.Vector2;

public class Shot {

	public boolean hitBall;
	private final PhysicsWorld game;
	private final BallPhysics table;
	public Ball cueBall;
	Ball objectBall;
	public boolean cueTouched;

	/**
	 * The Balls have no bodies yet; createBalls gives them bodies.
	 */
	public Shot(PhysicsWorld game, BallPhysics table) {
		this.game = game;
		this.table = table;
		cueBall = new Ball(game);
		objectBall = new Ball(game);
		cueTouched = false;
	}

	public void reset() {
		cueBall.retire(0);
		objectBall.retire(0);
		cueTouched = false;
		hitBall = false;
	}

	/** Per-tick update for shot physics. */
	void update(float delta) {
		// An inactive cue ball, for example after pocketing or reset, skips the whole update.
		if (!cueBall.body.isActive()) return;

		settle();

		if (cueBall.hasDirection()) {
			applySpin();
		}

		// The spin limit is set to 30 on every tick after any cue contact.
		if (cueTouched) {
			table.setSpinLimit(30.0f);
		}

		if (cueBall.inPocket) {
			cueBall.inPocket = false;
			game.game.modeSwitcher.onBallPocket(cueBall);
			Vector2 ptPos = TableLayout.getPocketPosition(cueBall.pocket);
			Vector2 screenPos = game.game.table.toScreen(ptPos.x, ptPos.y);
			game.game.table.particles.spawn(FrameTables.cueFrames, screenPos.x, screenPos.y, 55f, 0, 18, 3, 0);
			cueBall.retire(0);
			cueBall.body.setActive(false);
			cueBall.potted = true;
			// The helper ball is put to sleep along with the pocketed cue ball.
			objectBall.body.setAwake(false);
		}
	}

	public void createBalls(float x, float y) {
		cueBall.create(game.world, 0, x, y);
		// Bullet mode makes Box2D use continuous collision, so a fast cue ball does not pass
		// through other bodies.
		cueBall.body.setBullet(true);
		cueBall.body.setFixedRotation(true);
		// The helper lives in table.world, so it never collides with the rack balls, and it does
		// not bounce.
		objectBall.create(table.world, 0, x, y);
		objectBall.body.getFixtureList().get(0).setRestitution(0);
		objectBall.body.setAngularDamping(0.8f);
		objectBall.body.setFixedRotation(true);
		table.attach(this);
	}

	/** Record cue-ball collisions and whether a targetable ball was touched. */
	public final void recordContact(Contact contact) {
		BodyData userDataA = (BodyData) contact.getFixtureA().getUserData();
		BodyData userDataB = (BodyData) contact.getFixtureB().getUserData();

		if (userDataA != cueBall && userDataB != cueBall) return;
		// Any cue contact sets cueTouched. hitBall latches only on a targetable ball and stays
		// set until clearFlags or reset.
		cueTouched = true;
		// Once hitBall is latched, later contacts only keep cueTouched set.
		if (hitBall) return;
		if (userDataA == cueBall && Ball.isTargetable(userDataB.type)) {
			hitBall = true;
		} else if (userDataB == cueBall && Ball.isTargetable(userDataA.type)) {
			hitBall = true;
		}
	}

	public void clearFlags() {
		cueTouched = false;
		hitBall = false;
	}

	public void launch(float x, float y) {
		// reset retires and deactivates both balls, so they are made active again before the cue
		// ball respawns at (x, y); the helper is not moved.
		reset();
		cueBall.body.setActive(true);
		objectBall.body.setActive(true);
		cueBall.respawn(x, y);
		objectBall.body.setAngularVelocity(0);
	}

	/** Detect the cue ball's first contact with a targetable ball. */
	public final void recordBallHit(Contact contact) {
		// This works like recordContact but leaves cueTouched unchanged.
		if (hitBall) return;

		BodyData userDataA = (BodyData) contact.getFixtureA().getUserData();
		BodyData userDataB = (BodyData) contact.getFixtureB().getUserData();

		if (userDataA != cueBall && userDataB != cueBall) return;
		if (hitBall) return;

		if (userDataA == cueBall && Ball.isTargetable(userDataB.type)) {
			hitBall = true;
		} else if (userDataB == cueBall && Ball.isTargetable(userDataA.type)) {
			hitBall = true;
		}
	}

	public final Vector2 getCuePosition() {
		return cueBall.body.getPosition();
	}

	/** Clamp sub-threshold velocities; keep the cue ball moving while the helper ball is still awake. */
	void settle() {
		Vector2 cueVel = cueBall.body.getLinearVelocity();
		cueBall.clampVelocity();
		objectBall.clampVelocity();

		// If clamping put the cue ball to sleep while the helper is still awake, the velocity read
		// before clamping is put back.
		if (!cueBall.body.isAwake() && objectBall.body.isAwake()) {
			cueBall.setVelocity(cueVel.x, cueVel.y);
		}
	}

	/** Convert angular spin into a lateral velocity nudge, then nudge. */
	void applySpin() {
		float residual = 0f;
		float angVel = cueBall.body.getAngularVelocity();
		Vector2 cueVel = cueBall.getVelocity();

		float spinVel;

		// Below ±42.31082 rad/s the spin becomes surface speed (angVel × radius). At that rate the
		// speed reaches about 13, so above it the speed is capped at ±13 and the excess is kept.
		// Example: angVel 50 gives spinVel 13 and residual 7.68918.
		if (angVel < 0) {
			if (angVel > -42.31082f) {
				spinVel = angVel * 0.30725f;
			} else {
				residual = angVel + 42.31082f;
				spinVel = -13.0f;
			}
		} else if (angVel > 0) {
			if (angVel < 42.31082f) {
				spinVel = angVel * 0.30725f;
			} else {
				residual = angVel - 42.31082f;
				spinVel = 13.0f;
			}
		} else {
			spinVel = 0;
			residual = angVel;
		}

		float half = spinVel * 0.5f;
		float halfRes = residual * 0.5f;

		// Half the spin speed is added along the cushion's length: cushions 17 and 18, whose nudge
		// moves the ball in x, change y, and cushions 19 and 20 change x.
		switch (cueBall.direction) {
			case 17:
				cueVel.y = half + cueVel.y;
				break;
			case 18:
				cueVel.y = -half + cueVel.y;
				break;
			case 19:
				cueVel.x = -half + cueVel.x;
				break;
			case 20:
				cueVel.x = half + cueVel.x;
				break;
		}

		cueBall.setVelocity(cueVel.x, cueVel.y);
		// Angular velocity becomes half the excess, so it is zero whenever the spin was under the
		// cap.
		cueBall.body.setAngularVelocity(halfRes);
		// nudge moves the ball off the cushion and clears direction, so the spin is applied only
		// once per contact.
		cueBall.nudge(cueBall.direction);
	}

	/**
	 * Stays true from pocketing until reset or launch retires the cue ball.
	 */
	public boolean isPocketed() {
		return cueBall.potted;
	}

}
