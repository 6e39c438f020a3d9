/*
 * Runs the main menu: seven sprite buttons that either fade out to another screen, open the
 * more-games view, or toggle music and sound. Each update handles input first, then draws. A press
 * or drag highlights the button under the finger, and a release picks it. Fade-out choices store
 * the button index in pendingAction and set transitioning, which blocks input until
 * onFadeOutFinished switches screens by that index. enter runs showMenu, which resets the layout,
 * fades in and syncs the toggle frames with the audio settings, and makes gestureInput the only
 * touch listener until exit removes it.
 */
package com.game.PoolMania.screen;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.engine.Screen;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.MusicPlayer;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public class MainMenuScreen implements Screen, TransitionListener
{
	private final GameController engine;
	AnimatedSprite[] buttons;
	/**
	 * Button index recorded by fadeOutTo and read by onFadeOutFinished; -1 means none.
	 */
	int pendingAction;
	/**
	 * True while a fade runs; handleInput returns at once while it is set, and the fade callbacks
	 * clear it.
	 */
	boolean transitioning;
    /**
     * Set when music is switched back on, so the restart happens at the top of the next
     * handleInput call rather than inside the switch.
     */
    boolean musicRestartPending;
    boolean paused;

	public MainMenuScreen(GameController engine)
	{
		buttons = new AnimatedSprite[7];
		this.engine = engine;
		for(int i = 0; i < 7; i++)
			buttons[i] = new AnimatedSprite();
		layoutButtons();
	}

	/**
	 * Resets all input and transition flags and places the buttons. The index order matters
	 * because handleInput's switch dispatches by index: 0 to 2 and 6 fade out, 3 opens more games,
	 * 4 toggles music and 5 toggles sound.
	 */
	void layoutButtons()
	{
		paused = false;
        musicRestartPending = false;
		pendingAction = -1;
		transitioning = false;

		buttons[0].drawDepth = 0;
		buttons[0].setFrames(247, 250, 247, 0);
		buttons[0].setPosition(286, 147, 228, 64, 114, 32);

		buttons[1].drawDepth = 0;
		buttons[1].setFrames(248, 250, 248, 0);
		buttons[1].setPosition(286, 232, 228, 64, 114, 32);

		buttons[2].drawDepth = 0;
		buttons[2].setFrames(249, 250, 249, 0);
		buttons[2].setPosition(286, 320, 228, 64, 114, 32);

		buttons[3].drawDepth = 0;
		buttons[3].setFrames(257, 258, 257, 0);
		buttons[3].setPosition(706, 407, 100, 100, 44, 33);

		buttons[4].drawDepth = 0;
		buttons[4].setFrames(252, 254, 256, 0);
		buttons[4].setPosition(368, 392, 64, 100, 32, 32);

		buttons[5].drawDepth = 0;
		buttons[5].setFrames(251, 254, 255, 0);
		buttons[5].setPosition(235, 392, 64, 100, 32, 32);

		buttons[6].drawDepth = 0;
		buttons[6].setFrames(253, 254, 253, 0);
		buttons[6].setPosition(501, 392, 64, 100, 32, 32);
	}

	void handleInput(float deltaTime)
	{
		if(transitioning)
			return;

		if(musicRestartPending)
		{
			musicRestartPending = false;
			// Restart menu music
			MusicPlayer.stopMusic();
			MusicPlayer.playTrack(0, true);
		}

		int action = -1;
		int touchType = -1; // 0=down, 1=drag, 2=up
		int touchX = -1;
		int touchY = -1;

		// Check touch input
		if(GameController.gestureInput.hasPressed())
		{
			touchType = 0;
			touchX = GameController.gestureInput.getPressX(0);
			touchY = GameController.gestureInput.getPressY(0);
		}
		else if(GameController.gestureInput.hasFlung())
		{
			touchType = 1;
			touchX = GameController.gestureInput.getFlingX(0, 0);
			touchY = GameController.gestureInput.getFlingY(0, 0);
		}

		// This is a separate if, not an else, so a release seen in the same frame as a press or
		// fling overrides it and touchType ends as 2.
		if(GameController.gestureInput.hasReleased())
		{
			touchType = 2;
			touchX = GameController.gestureInput.getReleaseX(0);
			touchY = GameController.gestureInput.getReleaseY(0);
		}

		// Check each button for hit testing
		for(int i = 0; i < 7; i++)
		{
			// With no touch (type -1) neither branch runs, so highlights keep their state from the
			// last touch frame.
			if(touchType == 0 || touchType == 1)
			{
				// Touch down or drag: mark hovered button as highlighted
				if(buttons[i].hitTest(touchX, touchY, 0, 0))
				{
					buttons[i].state = 1;
					com.MoreGames.API.MoreGamesView.setVisible(false);
				}
				else
				{
					buttons[i].state = 0;
				}
			}
			else if(touchType == 2)
			{
				// Touch up: check if we hit this button (reset state, dispatch action)
				if(buttons[i].hitTest(touchX, touchY, 0, 0))
				{
					buttons[i].state = 0;
					com.MoreGames.API.MoreGamesView.setVisible(false);
					// If the release point lies on several buttons, the loop keeps going and the
					// highest index wins.
					action = i;
				}
			}
		}

		// Act on button selection
		if(action >= 0)
			Engine.audio.playSound(0, 7); // play select sound

		switch (action)
		{
			case 0:
			case 1:
			case 2:
				fadeOutTo(action, 0.3f);
				break;
			case 3:
				com.game.PoolMania.GameController.showMoreGames();
				// Returns before the back-key check, so that check is skipped on this frame.
				return;
			case 4:
				// The frame index mirrors the new setting: 0 when on, 2 when off. Turning music on
				// only sets musicRestartPending, so the track starts on the next call.
				Engine.audio.setMusicEnabled(!Engine.audio.isMusicEnabled());
				if(Engine.audio.isMusicEnabled())
				{
					buttons[4].frameIndex = 0;
					musicRestartPending = true;
				}
				else
				{
					buttons[4].frameIndex = 2;
					MusicPlayer.stopMusic();
				}
				break;
			case 5:
				Engine.audio.setSoundEnabled(!Engine.audio.isSoundEnabled());
				if(Engine.audio.isSoundEnabled())
					buttons[5].frameIndex = 0;
				else
					buttons[5].frameIndex = 2;
				break;
			case 6:
				// Same path as buttons 0 to 2, but with a 0.1 second fade instead of 0.3.
				fadeOutTo(6, 0.1f);
				break;
		}

		// Back key exits the app
		if(GameController.keyInput.wasKeyUp() && GameController.keyInput.getPrevKeyUpCode() == 4)
		{
			// Progress is saved before the process ends, since System.exit does not return.
			SaveData.saveFile();
			System.exit(0);
		}
		return;
	}

	/**
	 * Marks the menu busy, remembers where to go and starts a fade to black with this screen as
	 * listener; the switch itself happens in onFadeOutFinished.
	 */
	void fadeOutTo(int screenId, float duration)
	{
		transitioning = true;
		pendingAction = screenId;
        Engine.transition.setListener(this);
		Engine.transition.start(TransitionType.FadeOutToBlack, 0, duration);
	}

	void showMenu()
	{
		layoutButtons();
		musicRestartPending = false;
		// Input stays blocked until onFadeInFinished clears this.
		transitioning = true;
        Engine.transition.setListener(this);
		Engine.transition.setTexture("scr_menu_first.tex", 0, 0);
		Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.3F);

		// Music starts here directly, which is why musicRestartPending was cleared above.
		if(Engine.audio.isMusicEnabled())
		{
			buttons[4].frameIndex = 0;
			// Play menu music
			MusicPlayer.playTrack(0, true);
		}
		else
		{
			buttons[4].frameIndex = 2;
		}

		if(Engine.audio.isSoundEnabled())
			buttons[5].frameIndex = 0;
		else
			buttons[5].frameIndex = 2;

		// Clears any highlight left from a previous visit.
		for(int i = 0; i < 7; i++)
			buttons[i].state = 0;

		if(com.game.PoolMania.GameController.interstitialAds != null)
			com.game.PoolMania.GameController.interstitialAds.setVisible(false);
	}

	@Override
	public void update(float deltaTime)
	{
		handleInput(deltaTime);
		renderButtons();
	}

	@Override
	public void pause()
	{
		return;
	}

	@Override
	public void onFadeInFinished()
	{
		transitioning = false;
	}

	@Override
	public void onFadeOutFinished()
	{
		transitioning = false;
		// Only 0, 1, 2 and 6 arrive here, because fadeOutTo is only called with those values.
		switch (pendingAction)
		{
			case 0:
				openWorldSelect();
				break;
			case 1:
                // Buttons 1 and 2 both open the world screen and differ only in the mode passed to
                // switchMode; button 6 opens it and then opens its hint panel with 0.
                engine.setScreen(engine.world);
                engine.world.switchMode(1);
                break;
            case 2:
                engine.setScreen(engine.world);
                engine.world.switchMode(0);
                break;
            case 6:
                engine.setScreen(engine.world);
                engine.world.hintPanel.open(0);
                break;
		}
		return;
	}

	@Override
	public void enter()
	{
		// Afterwards, gestureInput is made the only touch processor.
		showMenu();
		GameController.touchInput.clearListeners();
		GameController.touchInput.addListener(GameController.gestureInput);
		GameController.gestureInput.reset();
		GameController.gestureInput.clearUserData();
	}

	@Override
	public void exit()
	{
		// Undoes the registration done in enter.
		GameController.touchInput.removeListener(GameController.gestureInput);
		return;
	}

	/**
	 * Each button draws its current frame; a highlighted one (state 1) also draws frames[1] on
	 * top, at its position plus offset.
	 */
	void renderButtons()
	{
		int i = 0;
		for(; i < 7; i++)
		{
			buttons[i].drawFrame();
			if(buttons[i].state == 1)
				DigitRenderer.drawDigit(buttons[i].frames[1],
							 buttons[i].posX + buttons[i].offsetX,
							 buttons[i].posY + buttons[i].offsetY,
							 buttons[i].drawDepth);
		}
	}

	void openWorldSelect()
	{
		// Passes the overall collection total to stageSelect.
		engine.stageSelect.selectStage(0, CollectionProgress.total);
		engine.setScreen(engine.stageSelect);
	}

}
