package com.game.PoolMania.modes;

import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.Ball;
import com.rabbit.gbd.math.Vector2;

/**
 * The table as it stood before a shot: each rack ball's and the cue ball's (slot 15) position and
 * whether it was in play (its body active).
 */
final class BodySnapshot {
	final float[] x = new float[16], y = new float[16];
	final boolean[] inPlay = new boolean[16];

	void capture(GameScreen game) {
		for (int i = 0; i < 16; i++) {
			// Slot 15 reads the cue ball, so one loop fills all 16 entries.
			Ball ball = i < 15 ? game.ballPhysics.rack.balls[i] : game.ballPhysics.cueStick.cueBall;
			Vector2 pos = ball.getPosition();
			x[i] = pos.x;
			y[i] = pos.y;
			inPlay[i] = ball.body.isActive();
		}
	}

	/** Balls out of play before the shot stay out; the cue ball comes back through launch. */
	void restore(GameScreen game) {
		for (int i = 0; i < 15; i++) {
			if (inPlay[i]) {
				Ball ball = game.ballPhysics.rack.balls[i];
				// respawn, not a plain move: it also brings back a ball the shot pocketed.
				ball.respawn(x[i], y[i]);
				// Put to sleep so the restored balls stay still until struck.
				ball.body.setAwake(false);
			}
		}
		// Skipped when the cue ball was already out before the shot.
		if (inPlay[15]) {
			game.ballPhysics.cueStick.launch(x[15], y[15]);
		}
	}
}
