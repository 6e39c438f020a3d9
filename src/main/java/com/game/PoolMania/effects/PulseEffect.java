/*
 * Shows a stamp that lands and fades. start sets it going with the sprite chosen by first, and
 * update runs a 0.8 s delay in phase -1, then a shrink from scale 6 to 1.8 while alpha rises, a
 * 1.3 s hold, and a fade at 1.5 per second that deactivates it. draw skips the delay phase and
 * draws two fixed sprites under the scaled one, all with the same alpha.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class PulseEffect {
	public boolean active;
	float alpha;
	float timer;
	int spriteIndex;
	int phase;
	float shrinkSpeed;
	float scale;

	static final int[] spriteIds =     {380, 379};

	public PulseEffect() {
		reset();
	}

	/**
	 * Leaves the effect inactive; start, not reset, sets the starting scale, alpha and timers.
	 */
	public void reset() {
		active = false;
		spriteIndex = 1;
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
				// Speed grows by 120 per second each second, so scale falls by about 60·t²; going
				// from 6 to 1.8 takes about 0.26 s, and alpha reaches 1 from 0.1 after about 0.11
				// s.
				shrinkSpeed += 120.0F * dt;
				if (scale < 1.8F) {
					scale = 1.8F;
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
			// Phase 3 and any other value end the effect.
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
		if (first) {
			spriteIndex = 0;

		} else {
			spriteIndex = 1;

		}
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
			spriteIds[spriteIndex], 400.0F, 208.0F, 5,
			1.0F, 1.0F, 1.0F, alpha, scale, scale, 0.0F,
			false, false);
	}
	/**
	 * Times only the delay phase; timer times the hold.
	 */
	float elapsed;
}
