/*
 * Serves as the stage-select screen and switches between worldSelectView (mode 0) and stagePage
 * (mode 1). selectStage is the entry point: it clamps the stage, starts music, resets input and
 * opens the view for the mode. Each update first advances and then draws the active view.
 * enterPage and enterGrid move between the two views, and startLevel leaves for the game world.
 * enter attaches the gesture listener to touch input, and exit removes it.
 */
package com.game.PoolMania.screen;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.engine.Screen;
import com.game.PoolMania.gameplay.MusicPlayer;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.graphics.transition.TransitionListener;

public class StageSelectController implements Screen, TransitionListener, StageListener {
	final GameController game;
	final WorldSelectScreen worldSelectView = new WorldSelectScreen(this);
	final StagePage stagePage = new StagePage(this);

	/**
	 * 0 selects worldSelectView and 1 selects stagePage for both update and draw.
	 */
	int mode;

	public void enterPage(int stageGroup){
		mode = 1;
		int half = 0;
		// Opens the page holding the last unlocked level: a cap of 20 unlocks buttons 0 to 19, so
		// page 1 is shown.
		if (CollectionProgress.groupCaps[stageGroup] <= 15)
			half = 0;
		else
			half = 1;
		stagePage.open(stageGroup, half);
	}

	void render(){
		switch(mode){
		case 0:
			this.worldSelectView.draw();
			break;
		case 1:
			stagePage.draw();
			break;
		}
	}

	void updateActiveView(float deltaTime){
		switch(mode){
		case 0:
			this.worldSelectView.update(deltaTime);
			break;
		case 1:
			stagePage.update(deltaTime);
			break;
		}
	}

	void enterGrid(int stageGroup){
		mode = 0;
		// open takes a stage index, not a group; group 2 passes 60, the same form
		// selectStage's default branch uses.
		worldSelectView.open(stageGroup * 30);
	}

	void startLevel(int stage){
		// Switches to the world screen first, then starts the level on that screen's mode
		// switcher.
		game.setScreen(game.world);
		game.world.modeSwitcher.startPuzzleLevel(stage);
	}

	@Override
	public void update(float deltaTime) {
		// Updating before drawing lets this frame's input show in the same frame.
		updateActiveView(deltaTime);
		render();
	}

	public void selectStage(int mode, int stage){
		// Clamps to the 150 stage indices 0 to 149.
		if (stage < 0) stage = 0;
		if (stage >= 150) stage = 149;
		MusicPlayer.playTrack(0, true);
		GameController.gestureInput.reset();
		GameController.keyInput.reset();
		GameController.keyInput.reset();
		this.mode = mode;
		switch(this.mode){
		case 1:
			// For example, stage 47 gives group 1 and (47%30)/15 = 1, which is page 1.
			stagePage.open(stage / 30, (stage % 30) / 15);
			break;
		default:
			worldSelectView.open(stage);
			break;
		}
		if(com.game.PoolMania.GameController.interstitialAds != null) com.game.PoolMania.GameController.interstitialAds.setVisible(false);
	}

	@Override
	public void pause() {
	}

	@Override
	public void onFadeInFinished() {
	}

	public void openMainMenu(){
		game.setScreen(game.menuScreen);
	}

	@Override
	public void onFadeOutFinished() {
		// Mode 0 goes to the main menu when the world view's action is 1. Mode 1 starts the level
		// in the low 8 bits when bit 8 is set.
		switch(mode){
		case 0:
			if(worldSelectView.pendingAction == 1){
				this.openMainMenu();
			}
			break;
		case 1:
			if((stagePage.pendingAction & 256) > 0){
				this.startLevel(stagePage.pendingAction & 255);
			}
			break;
		}
	}

	@Override
	public void enter() {
		// Clearing first leaves gestureInput as the only touch listener while this screen is
		// active.
		GameController.touchInput.clearListeners();
		GameController.touchInput.addListener(GameController.gestureInput);
		GameController.gestureInput.reset();
		GameController.gestureInput.clearUserData();
	}

	@Override
	public void exit() {
		GameController.touchInput.removeListener(GameController.gestureInput);
	}

	public StageSelectController(GameController game){
		this.game = game;
	}
}
