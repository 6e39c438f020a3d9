/*
 * Plays the same delayed shrink, hold and fade timeline as the stamp pulse, with a fixed sprite
 * 421. update waits 0.8 s, shrinks scale from 6 to 1.4 with speed growing by 140 per second each
 * second, holds 1.3 s, then lowers alpha by 1.5 per second until the effect deactivates. draw is
 * silent while inactive or in the delay phase.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class RingEffect {
	public boolean active;
	float alpha;
	float timer;
	int phase;
	float shrinkSpeed;
	float scale;

	public RingEffect() {
		reset();
	}

	public void reset() {
		active = false;
		scale = 1.0F;
		alpha = 1.0F;
		phase = -1;
		elapsed = 0.0F;
	}

	public final void update(float dt) {
		if ((active) == false) return;

		switch (phase) {
			case -1:
				elapsed += dt;
				if (elapsed > 0.8F) {
					elapsed = 0.0F;
					phase = 0;
				}
				break;
			case 0:
				alpha += 8.0F * dt;
				if (alpha >= 1.0F) alpha = 1.0F;
				scale -= shrinkSpeed * dt;
				// scale falls by about 70·t², so the shrink from 6 to 1.4 takes about 0.26 s.
				shrinkSpeed += 140.0F * dt;
				if (scale < 1.4F) {
					scale = 1.4F;
					alpha = 1.0F;
					phase++;
				}
				break;
			case 1:
				timer += dt;
				if (timer > 1.3F) {
					timer = 0.0F;
					phase++;
				}
				break;
			case 2:
				alpha -= 1.5F * dt;
				if (alpha <= 0.0F) {
					alpha = 0.0F;
					phase++;
					active = false;
				}
				break;
			default:
				active = false;
				break;
		}
	}

	public void start(boolean first) {
		active = true;
		scale = 6.0F;
		shrinkSpeed = 0.0F;
		alpha = 0.1F;
		phase = -1;
		timer = 0.0F;
		elapsed = 0.0F;
	}

	public final void draw() {
		if ((active == false) || (phase == -1)) return;

		DigitRenderer.drawDigitScaled(
			141, 400.0F, 208.0F, 5,
			1.0F, 1.0F, 1.0F, alpha, 1.0F, 1.0F, 0.0F,
			false, false);
		DigitRenderer.drawDigitScaled(
			142, 400.0F, 208.0F, 5,
			1.0F, 1.0F, 1.0F, alpha, 1.0F, 1.0F, 0.0F,
			false, false);
		DigitRenderer.drawDigitScaled(
			421, 400.0F, 208.0F, 5,
			1.0F, 1.0F, 1.0F, alpha, scale, scale, 0.0F,
			false, false);
	}
	/**
	 * Counts only the initial delay; timer counts the hold.
	 */
	float elapsed;
}
