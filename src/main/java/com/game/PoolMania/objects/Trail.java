/*
 * Pairs a static circle body with a three-slot circular queue of fading segments, all drawn at one
 * point. requestRefresh only raises a flag, and the next active update turns it into one new
 * segment. fade then ages the queued slots at 50 per second and frees any slot that reaches 7.
 * draw renders the segments with frames chosen by age, then draws the dot on top. createBody has
 * to run before setPosition or setActive, because both use body.
 */
package com.game.PoolMania.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.FrameTables;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.BodyData;
import com.rabbit.gbd.math.Vector2;

public final class Trail extends BodyData {

	/**
	 * Parallel per-slot arrays of the circular queue; head is the oldest slot and count, from 0 to
	 * 3, is the number of slots queued.
	 */
	private boolean[] slotUsed;
	private float[] slotAge;

	private int head;
	private int count;
	private boolean active;
	/**
	 * Set by requestRefresh and consumed in update, so several requests before one update add only
	 * one segment.
	 */
	private boolean refreshRequested;

	Body body = null;

	final GameScreen context;

	float screenX, screenY;
	float posX, posY;

	public static final boolean isTrailType(int type) {

		return type == 28;
	}

	Trail(GameScreen context) {

		this.type = 28;
		this.context = context;

		slotUsed = new boolean[3];
		slotAge = new float[3];
	}

	void reset() {

		this.active = false;
		this.refreshRequested = false;

		for (int i = 0; i < 3; i++) {

			slotUsed[i] = false;
			slotAge[i] = 0;
		}

		head = 0;
		count = 0;

		if (body != null)
			body.setActive(false);
	}

	void update(float delta) {

		if (active) {

			if (refreshRequested) {

				refreshRequested = false;
				addSegment();
			}

			fade(delta);
		}

	}

	void setPosition(float x, float y) {

		posX = x;
		posY = y;

		Vector2 screenPos = context.table.toScreen(posX, posY);
		screenX = screenPos.x;
		screenY = screenPos.y;
		// The body moves with the sprite, so contacts happen where the dot is drawn.
		body.setTransform(posX, posY, 0);

	}

	public void createBody(World world) {

		active = false;

		BodyDef definition = new BodyDef();
		definition.type = com.badlogic.gdx.physics.box2d.BodyType.StaticBody;
		definition.position.set(0.0f, 0.0f);
		body = world.createBody(definition);
		body.setUserData(this);

		body.setActive(false);

		// create physics fixture
		CircleShape shape = new CircleShape();
		FixtureDef fixture = new FixtureDef();
		fixture.density = 0.0f;
		fixture.restitution = 0.0f; // rebounding
		fixture.friction = 0.0f;
		// Not a sensor, so Box2D resolves collisions against this static circle instead of only
		// reporting them.
		fixture.isSensor = false;

		// body fixture
		shape.setRadius(1.0055455f);

		fixture.shape = shape;
		body.createFixture(fixture).setUserData(this);

		reset();
	}

	public void setActive(boolean active) {

		this.active = active;
		body.setActive(active);
	}

	void fade(float delta) {

		int index = head;
		// Example: delta 0.016 gives 0.8 per frame, so a new segment reaches 7 and is freed on its
		// ninth update.
		float speed = 50.0f * delta;

		for (int i = 0; i < count; i++) {

			if (slotUsed[index]) {

				slotAge[index] += speed;
				if (slotAge[index] >= 7.0f) {
					slotUsed[index] = false;
					slotAge[index] = 0.0f;
				}

				index++;

				if (index >= 3)
					index -= 3;
			}
		}

		// Only the head slot is checked, so at most one slot is dequeued per call.
		if (slotUsed[head] == false) {
			// dequeue
			head++;

			if (head >= 3)
				head -= 3;
			count--;

			if (count < 0)
				count = 0;
		}
	}

	public boolean isActive() {

		return active;
	}

	public void requestRefresh() {

		refreshRequested = true;
	}

	void draw() {

		if (active) {
			drawSegments();

			// draw the cue dot
			DigitRenderer.drawDigitScaled(194, this.screenX,
					this.screenY, 2, 1.00f, 1.00f, 1.00f, 1.00f,
					this.context.table.scaleX, 1.0f, 1.0f, false, false);
		}
	}

	/**
	 * Writes the slot after the newest; with all three queued, the head slot restarts. count
	 * saturates at 3.
	 */
	void addSegment() {
		// enqueue
		int index = head + count;
		// Example: head 2 and count 2 give 4, which wraps to slot 1.
		if (index >= 3)
			index -= 3;

		if (index >= 0 && index < 3) {
			slotUsed[index] = true;
			slotAge[index] = 0;
			count++;
			if (count >= 3)
				count = 3;
		}
	}

	void drawSegments() {

		int index = head;

		for (int i = 0; i < count; i++) {

			if (slotUsed[index]) {

				// The age truncates to a frame index from 0 to 6, because fade frees a slot once
				// its age reaches 7.
				DigitRenderer.drawDigitScaled(
						FrameTables.pocketFrames[(int) slotAge[index]],
						this.screenX, this.screenY, 2, 1.00f, 1.00f, 1.00f,
						1.00f, this.context.table.scaleX, 1.0f, 1.0f, false, false);

				index++;

				if (index >= 3)
					index -= 3;
			}
		}
	}
}
