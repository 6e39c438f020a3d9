/*
 * Slides in a label and a number, holds them, then fades them out, with the same timing as the
 * two-piece banner. start(value) stores the number and restarts phase 0, with slideX moving from
 * -180 to 400 at 1200 per second, holding 1.5 s, then alpha dropping 8 per second until inactive.
 * draw moves the label with slideX and the digits the opposite way.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.gameplay.DigitRenderer;

public final class ValueBanner {
	static final int[] digitSprites = {406, 407, 408, 409, 410, 411, 412, 413, 414, 415};

	float alpha;
	float baseY;
	public boolean active = false;
	float slideX;
	float timer;
	int phase;
	int flagG;
	/**
	 * The number drawn with digitSprites; it is set only by start.
	 */
	int value;

	ValueBanner() {
		phase = 0;
		alpha = 1.0F;
		timer = 0.0F;
		flagG = 0;
		value = 0;
	}

	public void stop() {
		active = false;
	}

	void update(float dt) {
		if ((active) == false) return;

		switch (phase) {
			case 0:
				slideX += 1200.0F * dt;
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

	public void start(int value) {
		active = true;
		phase = 0;
		alpha = 1.0F;
		timer = 0.0F;
		// These starting positions put the label at x -240 and the digits at x 1092 when the slide
		// begins.
		slideX = -180.0F;
		baseY = 208.0F;
		flagG = 1;
		this.value = value;
	}

	void draw() {
		if ((active) == false) return;

		switch (phase) {
			case 0:
			case 1:
			case 2:
				DigitRenderer.drawDigitScaled(
					420,
					slideX + -60.0F,
					baseY - 4.0F, 5,
					1.0F, 1.0F, 1.0F, 1.0F,
					1.0F, alpha, 1.0F,
					false, false);
				DigitRenderer.drawDigitsStepped(
					digitSprites,
					value,
					400.0F + (400.0F - slideX) + 112.0F,
					baseY,
					40.0F, 2, 5, 1, 1.0F, 1.0F, alpha);
				break;
		}
	}
}
