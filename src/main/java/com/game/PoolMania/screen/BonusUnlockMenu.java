/*
 * Shows a three-button modal and acts on the button the player releases on. setupButtons activates
 * the modal and places the buttons. While the modal is active, update highlights a button on press
 * or fling and picks one on release. draw paints the panel and the highlights. isUnlocked reads
 * the summed group counts and the static unlockProgress to decide whether the modal should be
 * offered. Choosing button 1 sets exitRequested instead of the saved flag, so only this instance
 * stops offering it.
 */
package com.game.PoolMania.screen;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.Engine;

/**
 * Modal with three buttons. Leaving it through button 0 or 2 sets DigitRenderer.rateAnswered, after
 * which isUnlocked always returns false.
 */
public final class BonusUnlockMenu {
	final AnimatedSprite[] buttons;
	public boolean active;
	boolean exitRequested;
	/**
	 * Static, so it is shared across instances and the constructor resets it; addProgress keeps it
	 * at or below 2400.
	 */
	public static float unlockProgress;

	public BonusUnlockMenu() {
		active = false;
		exitRequested = false;
		unlockProgress = 0.0F;

		buttons = new AnimatedSprite[3];
		for (int i = 0; i < 3; i++) {
			buttons[i] = new AnimatedSprite();
		}
	}

	public static final void addProgress(float value) {
		unlockProgress += value;
		if (unlockProgress > 2400.0F) {
			unlockProgress = 2400.0F;
		}
	}

	public void setupButtons() {
		active = true;

		buttons[0].drawDepth = 0;
		buttons[0].setFrames(404, 401, 404, 0);
		buttons[0].setPosition(182, 311, 140, 110, 70, 55);
		buttons[0].state = 0;

		buttons[1].drawDepth = 0;
		buttons[1].setFrames(403, 401, 403, 0);
		buttons[1].setPosition(355, 311, 140, 110, 70, 55);
		buttons[1].state = 0;

		buttons[2].drawDepth = 0;
		buttons[2].setFrames(402, 401, 402, 0);
		buttons[2].setPosition(528, 311, 140, 110, 70, 55);
		buttons[2].state = 0;
	}

	public void update(float dt) {
		if (!active)
			return;

		// inputType is -1 for no input, 0 for press, 1 for fling and 2 for release.
		int inputType = -1;
		int touchX = -1;
		int touchY = -1;
		int selectedIndex = -1;

		if (GameController.gestureInput.hasPressed()) {
			touchX = GameController.gestureInput.getPressX(0);
			touchY = GameController.gestureInput.getPressY(0);
			inputType = 0;
		} else if (GameController.gestureInput.hasFlung()) {
			touchX = GameController.gestureInput.getFlingX(0, 0);
			touchY = GameController.gestureInput.getFlingY(0, 0);
			inputType = 1;
		}

		// This check runs after the press/fling branch, so a release in the same frame replaces
		// those coordinates and inputType.
		if (GameController.gestureInput.hasReleased()) {
			touchX = GameController.gestureInput.getReleaseX(0);
			touchY = GameController.gestureInput.getReleaseY(0);
			inputType = 2;
		}

		for (int i = 0; i < 3; i++) {
			// Press and fling only move the highlight: the button under the point gets state 1 and
			// every other button gets 0.
			if (inputType == 0 || inputType == 1) {
				if (buttons[i].hitTest(touchX, touchY, 0, 0)) {
					buttons[i].state = 1;
				} else {
					buttons[i].state = 0;
				}
				continue;
			}

			// If two buttons overlapped the release point, the higher index would win because the
			// loop keeps the last hit.
			if (inputType == 2 && buttons[i].hitTest(touchX, touchY, 0, 0)) {
				buttons[i].state = 0;
				selectedIndex = i;
			}
		}

		// The modal closes on any selection, so later update and draw calls return at once until
		// setupButtons runs again.
		if (selectedIndex >= 0) {
			Engine.audio.playSound(0, 7);
			active = false;

			switch (selectedIndex) {
			case 0:
				com.game.PoolMania.GameController.rateApp();
				DigitRenderer.rateAnswered = true;
				// Buttons 0 and 2 both write the save file so the answered flag persists.
				SaveData.saveFile();
				break;
			case 1:
				exitRequested = true;
				break;
			case 2:
				DigitRenderer.rateAnswered = true;
				SaveData.saveFile();
				break;
			}
		}
	}

	public void draw() {
		if (!active)
			return;

		DigitRenderer.drawDigit(400, 426.0F, 202.0F, 0);

		for (int i = 0; i < 3; i++) {
			buttons[i].drawFrame();
			if (buttons[i].state == 1) {
				DigitRenderer.drawDigit(
						buttons[i].frames[1],
						buttons[i].posX + buttons[i].offsetX,
						buttons[i].posY + buttons[i].offsetY,
						buttons[i].drawDepth
				);
			}
		}
	}

	public boolean isUnlocked() {
		if (DigitRenderer.rateAnswered || exitRequested) {
			return false;
		}

		// Sums the first five entries of groupCounts, so the total is across groups.
		int totalStars = 0;
		for (int i = 0; i < 5; i++) {
			totalStars += CollectionProgress.groupCounts[i];
		}

		if (totalStars < 20) {
			return false;
		}

		// Reaching exactly 20 forces the progress to the 1200 threshold, so the method returns
		// true. With 21 or more, it needs accumulated progress: two addProgress(700) calls give
		// 1400, which returns true.
		if (totalStars == 20) {
			unlockProgress = 1200.0F;
		}

		return !(unlockProgress < 1200.0F);
	}
}
