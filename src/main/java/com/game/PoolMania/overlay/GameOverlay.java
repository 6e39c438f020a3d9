package com.game.PoolMania.overlay;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.GameScreen;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionType;

/**
 * The help overlay, shown over the game screen instead of the table. A tap closes it and play goes
 * back where it was opened from: 0 the main menu, 1 the pause menu, 2 the game.
 */
public class GameOverlay {
	final GameScreen game;
	public boolean active;
	int from;

	// Runs before the game screen sets host.
	public GameOverlay(GameScreen game) {
		// Stores only the game; host is read later, in update, after the game screen has set it.
		this.game = game;
	}

	public void open(int from) {
		this.from = from;
		active = true;
		// From the pause menu the screen has faded to black: bring the game's backdrop back.
		Engine.transition.setListener(game);
		Engine.transition.setTexture("scr_game.tex", 0, 0);
		Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.1f);
	}

	public void update(float dt) {
		// Nothing changes until a touch is released.
		if (!GameController.gestureInput.hasReleased()) {
			return;
		}
		active = false;
		// From 2, only the flag clears, and play goes on underneath.
		if (from == 0) {
			game.host.setScreen(game.host.menuScreen);
		} else if (from == 1) {
			game.pauseMenu.show();
		}
	}

	/** Only the backdrop that open() set shows. */
	public void render() {
	}
}
