/*
 * Game-side ball wrapping one Box2D dynamic circle body. spawn builds the body with type 29 and
 * leaves it inactive, and setActive and isActive switch it on and off. update and draw act only
 * while the body is active; draw turns the body's world position into screen space through
 * context.table.
 */
package com.game.PoolMania.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.rabbit.gbd.math.Vector2;

public class Ball extends com.game.PoolMania.physics.Ball {
	final GameScreen context;

	public Ball(GameScreen context) {
		super(context.ballPhysics);
		this.context = context;
	}

	/**
	 * Matches the type code that spawn writes, so code holding only BodyData can tell a ball apart
	 * from other bodies.
	 */
	public static final boolean isBallType(int type) {

		return 29 == type;
	}

	void update(float delta) {

		if (this.body.isActive()) {

			clampVelocity();

			if (hasDirection())
				nudge(direction);

			if (inPocket)
				inPocket = false;
		}
	}

	public void spawn(World world, float x, float y) {

		type = 29;

		this.clearDirection();
		this.potted = false;
		this.inPocket = false;
		this.pocket = 0;

		BodyDef bd = new BodyDef();
		bd.type = com.badlogic.gdx.physics.box2d.BodyType.DynamicBody;
		body = world.createBody(bd);
		body.setUserData(this);

		body.setTransform(x, y, 0.0f);

		// ball fixture
		CircleShape ball = new CircleShape();
		ball.setRadius(0.6005341f);

		// body fixture
		FixtureDef fixture = new FixtureDef();
		fixture.shape = ball;
		fixture.density = 700.0f;
		fixture.restitution = 1.0f;
		fixture.friction = 0.3f;

		fixture.filter.groupIndex = 1;
		fixture.filter.categoryBits = 8;
		// -7 sets every bit except 2 and 4, so this fixture ignores categories 2 and 4; groupIndex
		// 1 is positive, so fixtures that share group 1 always collide.
		fixture.filter.maskBits = -7;

		body.createFixture(fixture).setUserData(this);

		// set damping
		this.body.setLinearDamping(0.8f);
		this.body.setAngularDamping(0.9f);

		// now ball can rotate
		body.setFixedRotation(false);

		// The ball is spawned inactive, so the body takes no part in the simulation until
		// setActive(true) is called.
		body.setActive(false);
	}

	public final void setActive(boolean active) {

		body.setActive(active);
	}

	public final boolean isActive() {

		return body.isActive();
	}

	void draw() {

		if (body.isActive()) {

			// apply screen ratio

			Vector2 position = body.getPosition();
			Vector2 screenPos = context.table.toScreen(position.x, position.y);

			// draw the ball
			DigitRenderer.drawDigitScaled(439, screenPos.x, screenPos.y, 2,
					1.00f, 1.00f, 1.00f, 1.00f, context.table.scaleX, 1.0f, 1.0f,
					false, false);
		}
	}

}
