package com.game.PoolMania.screen;

/**
 * What the world select tells its owner: a world was chosen, or Back to the main menu.
 */
public interface StageListener {
	void enterPage(int stageGroup);

	void openMainMenu();
}
