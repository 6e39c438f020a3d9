/*
 * Holds the fifteen object balls of an 8-ball rack. layout builds their bodies in a five-row
 * triangle and sets count, and update then walks the first count balls each tick to settle them,
 * apply queued cushion nudges and retire pocketed ones. count stays 0 until layout, so update and
 * clear touch no bodies before they exist.
 */
package com.game.PoolMania.physics;

import com.game.PoolMania.gameplay.FrameTables;
import com.rabbit.gbd.math.Vector2;

public class Rack {

	/**
	 * Horizontal gap between rows of touching balls: one diameter (2 × 0.30725) times sin 60°,
	 * about 0.532.
	 */
	static final float rowStep = (float) (0.6144999861717224 * Math.sin(1.0471975511965976));

	public static final int[] rackOrder = {1, 9, 2, 3, 8, 10, 11, 4, 12, 5, 6, 13, 7, 14, 15}; /* 8-ball */

	public Ball[] balls = new Ball[15];

	final PhysicsWorld game;

	public int count;

	Rack(PhysicsWorld game) {
		this.game = game;
		for (int i = 0; i < 15; i++)
			balls[i] = new Ball(this.game);
		count = 0;
	}

	/** Rack the balls in a triangle, one row at a time. */
	void layout() {
		float startX = 11.298421f;
		int ballIdx = 0;
		for (int row = 0; row < 5; row++) {
			// Each row starts one radius lower than the last, so every row stays centred on y =
			// 4.524955; row 4 runs from 3.295955 to 5.753955.
			float startY = 4.524955f - row * 0.30725f;
			for (int col = 0; col <= row; col++) {
				balls[ballIdx].create(game.world, rackOrder[ballIdx], startX, startY);
				startY += 0.6145f;
				ballIdx++;
			}
			startX += rowStep;
		}
		count = 15;
	}

	/** Per-tick update: clamp velocities, nudge, and handle pocketing. */
	void update(float delta) {
		for (int i = 0; i < count; i++) {
			if (!balls[i].body.isActive()) continue;
			balls[i].clampVelocity();
			if (balls[i].hasDirection()) {
				balls[i].nudge(balls[i].direction);
			}
			// potted is set after retire because retire clears it back to false.
			if (balls[i].inPocket) {
				balls[i].inPocket = false;
				game.game.modeSwitcher.onBallPocket(balls[i]);
				Vector2 ptPos = TableLayout.getPocketPosition(balls[i].pocket);
				Vector2 screenPos = game.game.table.toScreen(ptPos.x, ptPos.y);
				game.game.table.particles.spawn(FrameTables.cueFrames, screenPos.x, screenPos.y, 55f, 0, 18, 3, 0);
				balls[i].retire(balls[i].type);
				balls[i].body.setActive(false);
				balls[i].potted = true;
			}
		}
	}

	/** Retire all rack balls. */
	public void clear() {
		for (int i = 0; i < count; i++) {
			balls[i].retire(i + 1);
		}
		count = 0;
	}

	/** Return true when every rack ball is in a pocket. */
	public boolean allPocketed() {
		// With count 0, after clear or before layout, this returns true.
		for (int i = 0; i < count; i++)
			if (!balls[i].potted) return false;
		return true;
	}

}
