package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.rabbit.gbd.math.Vector2;

/**
 * Ball state is set from contact callbacks and applied during the per-tick update.
 */
public class Ball extends BodyData {

	/** The Box2D body for this ball. */
	public Body body;

	/** Pending cushion id (17-20) whose nudge is applied next tick; -1 when none. */
	protected int direction;

	/** True once the ball has been potted and taken out of play. */
	protected boolean potted;

	/** True when the ball is in a pocket sensor; cleared to false once handled. */
	protected boolean inPocket;

	/** Index of the pocket last entered. */
	public int pocket;

	protected final PhysicsWorld game;

	public Ball(PhysicsWorld game) {
		this.game = game;
	}

	/** Records the cushion a ball touched in a contact. */
	final static void onContact(Contact contact) {
		// Both fixtures must carry BodyData user data, or these casts fail.
		BodyData userDataA = (BodyData) contact.getFixtureA().getUserData();
		BodyData userDataB = (BodyData) contact.getFixtureB().getUserData();

		// Box2D gives no order for fixtures A and B, so both pairings are checked. Only the
		// cushion id is stored here; the nudge runs on the next tick.
		if (isTargetable(userDataB.type) && Table.isCushionId(userDataA.type)) {
			((Ball) userDataB).setDirection(userDataA.type);
		}
		if (isTargetable(userDataA.type) && Table.isCushionId(userDataB.type)) {
			((Ball) userDataA).setDirection(userDataB.type);
		}
	}

	public static final boolean isBall(int id) {
		return id >= 0 && id <= 15;
	}

	public static final boolean isTargetable(int id) {
		return isBall(id) || id == 29;
	}

	public Vector2 getPosition() {
		return body.getPosition();
	}

	public void respawn(float x, float y) {
		setPosition(x, y);
		clearDirection();
		potted = false;
		inPocket = false;
		setVelocity(0, 0);
		body.setAngularVelocity(0);
		body.setActive(true);
	}

	public void retire(int ballType) {
		type = ballType;
		clearDirection();
		potted = false;
		inPocket = false;
		pocket = 0;
		body.setAngularVelocity(0);
		body.setLinearVelocity(0, 0);
		body.setAwake(false);
		// Leaves the body asleep and inactive with potted cleared, so a caller that pots a ball
		// must set potted after this call.
		body.setActive(false);
	}

	public void create(World world, int ballType, float x, float y) {
		type = ballType;
		clearDirection();
		potted = false;
		inPocket = false;
		pocket = 0;

		BodyDef bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		body = world.createBody(bd);
		body.setUserData(this);
		body.setTransform(x, y, 0);

		CircleShape shape = new CircleShape();
		// Two radii make the 0.6145 spacing used when racking, so racked balls touch.
		shape.setRadius(0.30725f);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.density = 140.0f;
		fd.restitution = 0.95f;
		fd.friction = 0.3f;
		// All balls share positive group index 1, so Box2D always collides them with each other.
		// The category and mask bits only filter against fixtures of other groups.
		fd.filter.groupIndex = 1;

		if (ballType == 0) {
			fd.filter.categoryBits = 2;
			fd.filter.maskBits = -5;
		} else {
			fd.filter.categoryBits = 4;
			fd.filter.maskBits = -3;
		}

		body.createFixture(fd).setUserData(this);
		body.setLinearDamping(0.8f);
		body.setAngularDamping(0.9f);
		body.setFixedRotation(false);
	}

	public final Vector2 getVelocity() {
		return body.getLinearVelocity();
	}

	public void setPosition(float x, float y) {
		body.setTransform(x, y, 0);
	}

	final void setDirection(int dir) {
		direction = dir;
	}

	/** Zero out sub-threshold velocities and sleep the body once it settles. */
	protected void clampVelocity() {
		if (!body.isAwake()) return;
		// Squared values are compared: 0.0225 is 0.15² and 0.0625 is 0.25². A ball slower than
		// 0.15 or spinning under 0.25 rad/s is stopped.
		float speedSq = body.getLinearVelocity().len2();
		float angVel = body.getAngularVelocity();
		float angSq = angVel * angVel;
		if (speedSq != 0 && speedSq < 0.0225f) body.setLinearVelocity(0, 0);
		if (angSq != 0 && angSq < 0.0625f) body.setAngularVelocity(0);
		// Uses values read before clamping, so a ball clamped this tick goes to sleep only on the
		// next tick.
		if (speedSq == 0 && angSq == 0) body.setAwake(false);
	}

	public final void setVelocity(float x, float y) {
		body.setLinearVelocity(x, y);
	}

	final void pocketAt(int pocketId) {
		inPocket = true;
		pocket = pocketId;
		// inPocket is consumed by the per-tick update, which retires the ball.
		game.ballController.onBallPocketed(pocketId);
	}

	/** Reset pending nudge direction. */
	protected final void clearDirection() {
		direction = -1;
	}

	/** Apply the nudge for the given cushion id to position and velocity, then clear the pending direction. */
	protected final void nudge(int targetId) {
		Vector2 pos = body.getPosition();
		Vector2 vel = body.getLinearVelocity();

		// Each cushion moves the ball 0.027931819 away from it and adds 0.15 velocity in that same
		// direction; for example, 17 pushes toward +x. Any other id changes nothing but still
		// clears the pending direction.
		switch (targetId) {
			case 17:
				body.setTransform(pos.x + 0.027931819f, pos.y, body.getAngle());
				body.setLinearVelocity(vel.x + 0.15f, vel.y);
				break;
			case 18:
				body.setTransform(pos.x - 0.027931819f, pos.y, body.getAngle());
				body.setLinearVelocity(vel.x - 0.15f, vel.y);
				break;
			case 19:
				body.setTransform(pos.x, pos.y + 0.027931819f, body.getAngle());
				body.setLinearVelocity(vel.x, vel.y + 0.15f);
				break;
			case 20:
				body.setTransform(pos.x, pos.y - 0.027931819f, body.getAngle());
				body.setLinearVelocity(vel.x, vel.y - 0.15f);
				break;
		}

		clearDirection();
	}

	/** True when a pending nudge direction is queued. */
	protected final boolean hasDirection() {
		// A value of -1, or any id outside 17-20, means no nudge is pending.
		return direction >= 17 && direction <= 20;
	}
}
