/*
 * Slides two banner pieces toward each other, holds them, then fades them out. reset starts the
 * animation, and update steps a three-phase machine: slideX moves at 1200 per second from -180 to
 * 400 (about 0.48 s), holds for 1.5 s, then alpha drops by 8 per second to 0 (0.125 s), which
 * deactivates it. draw places both pieces from slideX on every phase.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class BannerAnimation {
	static final int[] frames =        {406, 407, 408, 409, 410, 411, 412, 413, 414, 415};

	float alpha;
	float baseY;
	public boolean active = false;
	float slideX;
	float timer;
	int phase;
	int flagF;
	int flagG;

	BannerAnimation() {
		phase = 0;
		alpha = 1.0F;
		timer = 0.0F;
		flagG = 0;
		flagF = 0;
	}

	public void reset() {
		active = true;
		phase = 0;
		alpha = 1.0F;
		timer = 0.0F;
		slideX = -180.0F;
		baseY = 208.0F;
		flagG = 0;
		flagF = 0;
	}

	void update(float dt) {
		if ((active) == false) return;

		switch (phase) {
			case 0:
				slideX += 1200.0F * dt;
				// Clamping keeps the pieces at their exact meeting positions even when a large dt
				// overshoots.
				if (slideX >= 400.0F) {
					slideX = 400.0F;
					phase = 1;
					timer = 0.0F;
				}
				break;
			case 1:
				timer += dt;
				if (timer >= 1.5F) {
					timer = 0.0F;
					phase = 2;
					alpha = 1.0F;
				}
				break;
			case 2:
				alpha += -8.0F * dt;
				if (alpha <= 0.0F) {
					alpha = 0.0F;
					active = false;
				}
				break;
		}
	}

	public void stop() {
		active = false;
	}

	void draw() {
		if ((active) == false) return;

		switch (phase) {
			case 0:
			case 1:
			case 2:
				DigitRenderer.drawDigitScaled(
					417,
					slideX + -100.0F,
					baseY, 5,
					1.0F, 1.0F, 1.0F, 1.0F,
					1.0F, alpha, 1.0F,
					false, false);
				DigitRenderer.drawDigitScaled(
					418,
					400.0F - slideX + 400.0F + 80.0F,
					baseY, 5,
					1.0F, 1.0F, 1.0F, 1.0F,
					1.0F, alpha, 1.0F,
					false, false);
				break;
		}
	}
}
