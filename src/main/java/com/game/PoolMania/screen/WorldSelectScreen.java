/*
 * Shows a horizontally scrolling carousel of five worlds spaced 403 pixels apart, where world i is
 * centred when scrollX equals -i*403. init reads CollectionProgress to fill each world's star
 * count and score. update turns press, drag and release into scrolling, snapping, arrow and
 * back-button actions, and applyScroll animates scrollX toward the selected world while
 * scrollState is non-zero. updateScales and updateAlphas derive each card's size and panel fade
 * from its distance to the centre. A chosen action is stored in pendingAction and handled by
 * onFadeOutFinished, which calls the StageListener.
 */
package com.game.PoolMania.screen;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public class WorldSelectScreen implements TransitionListener
{
	/**
	 * Receives the result: enterPage with a world index, or openMainMenu.
	 */
	final StageListener listener;
	
	/**
	 * While launching is set, touch is ignored; once launchTimer passes 2, update acts as if world
	 * 0 was tapped.
	 */
	boolean launching;
	float launchTimer;
	int selectedWorld;
	float elapsed;
	float scrollX;
	float scrollVelocity;
	/**
	 * 0 is idle, 1 is moving toward lower scrollX (next world), 2 is moving toward higher scrollX
	 * (previous world); drags and arrows only act while it is 0.
	 */
	int scrollState;
	float arrowPhase;
	float arrowAlpha;
	float arrowFrameTimer;

	int lastSelected;
	boolean transitioning;
	/**
	 * 0 means no action, 1 returns to the menu, and 0x100 plus a world index enters that world.
	 */
	int pendingAction;

	final AnimatedSprite[] worldButtons;
	final AnimatedSprite backButton;
	final AnimatedSprite[] arrowButtons;

	final int[] worldStars;
	final int[] worldScores;
	final float[] worldScales;
	final float[] worldAlphas;

	final TouchHistory swipeTracker;

	public WorldSelectScreen(StageListener stageListener)
	{
		swipeTracker = new TouchHistory();

		worldButtons = new AnimatedSprite[5];
		backButton = new AnimatedSprite();
		arrowButtons = new AnimatedSprite[2];

		worldStars = new int[5];
		worldScores = new int[5];
		worldScales = new float[5];
		worldAlphas = new float[5];

		listener = stageListener;

		for(int i = 0; i < 5; i++)
		{
			worldButtons[i] = new AnimatedSprite();
			worldStars[i] = 0;
			worldScores[i] = 0;
		}

		for(int i = 0; i < 2; i++)
			arrowButtons[i] = new AnimatedSprite();
	}

	/**
	 * Ten arrow frames that rise and fall again; indexed by (int)arrowFrameTimer, which stays in 0
	 * to 9.
	 */
	static final int[] arrowFrames;
	static
	{
		arrowFrames = new int[]
		{
		     318, 319, 320, 321, 322, 323, 322, 321, 320, 319, 
		};
	}
	
	static final int[] worldIconIds;
	static
	{
		worldIconIds = new int[]
		{
		     300, 301, 302, 338, 440, 
		};
	}
	
	/**
	 * Read with index i + 1 in draw, so world i uses entry i + 1.
	 */
	static final int[] worldNameIds;
	static
	{
		worldNameIds = new int[]
		{
		     259, 260, 261, 262, 263, 264, 265, 266, 267, 268, 
		};
	}
	
	static final int[] paddingLeft;
	static
	{
		paddingLeft = new int[]
		{
		     92, 92, 92, 92, 92, 92, 92, 92, 92, 
		};
	}
	
	static final int[] paddingTop;
	static
	{
		paddingTop = new int[]
		{
		     -28, -28, -28, -28, -28, -28, -28, -28, -28, 
		};
	}

	/**
	 * Digit frames for the star counts, passed to DigitRenderer's number drawing.
	 */
	public static final int[] starCountFrames;
	static
	{
		starCountFrames = new int[]
		{
			271, 272, 273, 274, 275, 276, 277, 278, 279, 280, 
		};
	}
	
	public static final int[] scoreFrames;
	static
	{
		scoreFrames = new int[]
		{
			281, 282, 283, 284, 285, 286, 287, 288, 289, 290, 
		};
	}

	/**
	 * Leaves transitioning true, so update does nothing until the fade-in started by open
	 * finishes. It recounts collection progress before reading it.
	 */
	public void init()
	{
		launching = false;
		launchTimer = 0.0f;
		pendingAction = 0;
		transitioning = true;
		elapsed = 0.0f;
		lastSelected = -1;
		selectedWorld = 0;
		scrollX = 0.0f;
		scrollState = 0;

		CollectionProgress.recount();

		int buttonX = 400;
		for(int i = 0; i < 5; i++)
		{
			worldScales[i] = 1.0f;
			worldAlphas[i] = 0.0f;

			worldButtons[i].setFrames(worldIconIds[i], 260, 260, 0);
			// Cards are laid out unscrolled, and scrollX is added at draw and hit-test time. With
			// buttonX starting at 400 and an offset of 157, world 0 spans 243 to 556, and each
			// next card is 403 further right.
			worldButtons[i].setPosition((int)scrollX + buttonX - 157, 131, 313, 265, 157, 114);

			buttonX += 403;

			// A world with no cap is hidden: frameIndex -1 stops it being tapped, and its cap is
			// clamped to 0.
			if(CollectionProgress.groupCaps[i] <= 0)
			{
				CollectionProgress.groupCaps[i] = 0;
				worldButtons[i].frameIndex = -1;
			}
		}

		backButton.setFrames(296, 297, 296, 0);
		backButton.setPosition(687, 405, 100, 100, 50, 50);

		// slotIterator is not reset per world, so world i reads slots 30*i to 30*i+29, and the
		// loops touch 150 slots in all.
		int slotIterator = 0;
		for(int i = 0; i < 5; i++)
		{
			if(i < 5)
			{
				worldStars[i] = CollectionProgress.groupCounts[i];
				if(worldStars[i] < 0)
					worldStars[i] = 0;
				if(worldStars[i] > 30)
					worldStars[i] = 30;

				worldScores[i] = 0;

				int slotWithinWorld = 0;
				while(slotWithinWorld < 30)
				{
					// The score is the sum of slotMarks over collected slots, clamped to 0..90;
					// stars come from groupCounts, clamped to 0..30.
					if(CollectionProgress.collected[slotIterator])
						worldScores[i] += CollectionProgress.slotMarks[slotIterator];

					slotWithinWorld++;
					slotIterator++;
				}

				if(worldScores[i] > 90)
					worldScores[i] = 90;
				if(worldScores[i] < 0)
					worldScores[i] = 0;
			}
			else
			{
				worldStars[i] = 0;
				worldScores[i] = 0;
			}
		}

		arrowFrameTimer = 0.0f;

		arrowButtons[0].setPosition(0, 206, 48, 72, 5, 36);
		arrowButtons[0].frameIndex = -1;

		arrowButtons[1].setPosition(752, 206, 48, 72, 43, 36);
		arrowButtons[1].frameIndex = -1;
	}

	public void update(float deltaTime)
	{
		if(transitioning)
			return;

		elapsed += deltaTime;

		int action = 0;
		int touchType = -1;
		int touchX = -1;
		int touchY = -1;

		if(launching)
		{
			launchTimer += deltaTime;
			if(launchTimer < 0.0F)
				launchTimer = 0.0F;
			if(launchTimer > 2.0F)
			{
				launching = false;
				action = 256;
			}
		}
		else
		{
			if(GameController.gestureInput.hasPressed())
			{
				touchType = 0;
				touchX = GameController.gestureInput.getPressX(0);
				touchY = GameController.gestureInput.getPressY(0);
				// Each press restarts elapsed, so swipe samples are timed from the start of the
				// touch.
				elapsed = 0.0F;
				swipeTracker.resetIndices();
				swipeTracker.addSample(touchX, touchY, elapsed);
				swipeTracker.setThreshold(40);
			}
			else if(GameController.gestureInput.hasFlung())
			{
				touchType = 1;
				touchX = GameController.gestureInput.getFlingX(0, 0);
				touchY = GameController.gestureInput.getFlingY(0, 0);

				int moveX = swipeTracker.addSample(touchX, touchY, elapsed);
				if(swipeTracker.count == 2)
					swipeTracker.setThreshold(4);

				// Drags move the carousel only while idle; during a snap animation they are still
				// sampled but do not shift scrollX.
				if(scrollState == 0)
					scrollX += moveX;
			}

			if(GameController.gestureInput.hasReleased())
			{
				touchType = 2;
				touchX = GameController.gestureInput.getReleaseX(0);
				touchY = GameController.gestureInput.getReleaseY(0);

				// Release decides where the carousel settles and starts the snap animation.
				snapToWorld(touchX, touchY);
			}
		}

		// Touch interaction with the selected world card
		for(int i = 0; i < 5; i++)
		{
			if(i != selectedWorld)
				continue;

			// Only the selected card is tested, and only while idle and visible; touchX is shifted
			// by -scrollX because card positions are stored unscrolled.
			if(scrollState != 0 || worldButtons[i].frameIndex == -1 || !worldButtons[i].hitTest(touchX - (int)scrollX, touchY, 0, 0))
			{
				// The highlight is cleared only on frames with touch input or while scrolling, so
				// it persists otherwise.
				if(touchType != -1 || scrollState != 0)
					worldButtons[i].state = 0;
				continue;
			}

			if(touchType == 1 || touchType == 0)
			{
				worldButtons[i].state = 1;
			}
			else if(touchType == 2)
			{
				worldButtons[i].state = 0;
				// Bit 0x100 marks a world choice and the low byte carries its index; for world 3
				// the action is 259, and onFadeOutFinished calls enterPage(3).
				action = 256 | i;
			}
		}

		applyScroll(deltaTime);

		arrowPhase += deltaTime * 4.0F;
		// Pulses between 0.2 and 1.0; used as the alpha of the marker drawn on worlds with no
		// stars.
		arrowAlpha = 0.6F + 0.4F * (float)Math.sin(arrowPhase);

		updateScales();
		updateAlphas();

		if(!launching)
		{
			// Advances 20 frames per unit of deltaTime and wraps at 10, looping through
			// arrowFrames.
			arrowFrameTimer += deltaTime * 20.0f;
			if(arrowFrameTimer >= 10.0f)
				arrowFrameTimer = 0.0f;

			// Arrows are hidden at the ends of the row: none left of world 0 and none right of
			// world 4.
			if(selectedWorld == 0)
				arrowButtons[0].frameIndex = -1;
			else
				arrowButtons[0].frameIndex = 0;

			if(selectedWorld == 4)
				arrowButtons[1].frameIndex = -1;
			else
				arrowButtons[1].frameIndex = 0;

			if(scrollState == 0)
			{
				if(arrowButtons[0].frameIndex == -1)
				{
				}
				else if(arrowButtons[0].step(touchType, touchX, touchY) == 2
						&& arrowButtons[0].phase == 2)
				{
					arrowButtons[0].phase = 0;
					// Moving to the previous world raises the target scrollX, so scrollState 2 is
					// used; at world 0 the index is pinned and nothing moves.
					selectedWorld--;
					if(selectedWorld < 0)
					{
						selectedWorld = 0;
					}
					else
					{
						scrollState = 2;
					}
				}

				if(arrowButtons[1].frameIndex == -1)
				{
				}
				else if(arrowButtons[1].step(touchType, touchX, touchY) == 2
						&& arrowButtons[1].phase == 2)
				{
					arrowButtons[1].phase = 0;
					// Mirror of the left arrow: next world, lower target scrollX, scrollState 1.
					selectedWorld++;
					if(selectedWorld >= 5)
					{
						selectedWorld = 4;
					}
					else
					{
						scrollState = 1;
					}
				}
			}

			if(backButton.step(touchType, touchX, touchY) == 2 && backButton.phase == 2)
			{
				backButton.phase = 0;
				action = 1;
			}

			// A released key with code 4 is handled the same as the back button.
			if(GameController.keyInput.wasKeyUp() && GameController.keyInput.getPrevKeyUpCode() == 4)
				action = 1;
		}

		// Any non-zero action plays the select sound and fades out; the action runs when the fade
		// completes.
		if(action != 0)
		{
			Engine.audio.playSound(0, 7);
			pendingAction = action;
			fadeOutAndClose();
		}
	}

	/**
	 * Example: level 65 gives world 2 and scrollX -806. init runs after the fade starts and resets
	 * scrollX and selectedWorld, so both are set again afterwards, followed by scales, alphas and
	 * arrow visibility for the first frame.
	 */
	public void open(int currentLevelId)
	{
		int worldIndex = currentLevelId / 30;
		Engine.transition.setListener(this);
		Engine.transition.setTexture("scr_menu_selworld.tex", 0, 0);
		Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.3F);
		init();
		scrollX = -(worldIndex * 403);
		selectedWorld = worldIndex;
		updateScales();
		updateAlphas();
		arrowPhase = 0.0f;
		arrowAlpha = 0.6f + 0.4f * (float)Math.sin(arrowPhase);

		if(selectedWorld == 0)
			arrowButtons[0].frameIndex = -1;
		else
			arrowButtons[0].frameIndex = 0;

		if(selectedWorld == 4)
			arrowButtons[1].frameIndex = -1;
		else
			arrowButtons[1].frameIndex = 0;
	}

	/**
	 * Rounds -scrollX/403 to the nearest page, then lets the swipe direction push one page
	 * further. Example: scrollX -650 gives 1.61, which rounds up to 2 (overshot); a positive swipe
	 * steps back to 1, while a negative swipe keeps 2. If a snap is already running, the target
	 * starts from selectedWorld and moves one more page only when the swipe matches the running
	 * direction, keeping the faster velocity.
	 */
	void snapToWorld(int touchX, int touchY)
	{
		float snapTarget = 0.0f;
		float pageOffset = 0.0f;
		int rounded;
		int overshot = 0;

		pageOffset = -scrollX / 403.0f;
		rounded = (int)pageOffset;
		if(pageOffset - rounded > 0.5f)
		{
			overshot = 1;
			pageOffset += 1.0f;
		}

		snapTarget = (int)pageOffset;
		if(scrollState != 0)
			snapTarget = selectedWorld;

		float swipeVelocity = swipeVelocity();
		if(swipeVelocity > 0.0f)
		{
			if(scrollState == 0)
			{
				if(overshot != 0)
					snapTarget -= 1.0f;
			}
			else if(scrollState == 2)
			{
				snapTarget -= 1.0f;
				if(swipeVelocity < scrollVelocity)
					swipeVelocity = scrollVelocity;
			}
			else
			{
				swipeVelocity = scrollVelocity;
			}
		}
		else if(swipeVelocity < 0.0f)
		{
			if(scrollState == 0)
			{
				if(overshot == 0)
					snapTarget += 1.0f;
			}
			else if(scrollState == 1)
			{
				snapTarget += 1.0f;
				if(swipeVelocity > scrollVelocity)
					swipeVelocity = scrollVelocity;
			}
			else
			{
				swipeVelocity = scrollVelocity;
			}
		}
		else
		{
			swipeVelocity = scrollVelocity;
		}

		// Pulls the target back into 0..4; past either end the start velocity is fixed at -100 or
		// 100.
		if(snapTarget < 0.0f || pageOffset < 0.0f)
		{
			swipeVelocity = -100.0f;
			snapTarget = 0.0f;
		}
		else if(snapTarget >= 5.0f)
		{
			swipeVelocity = 100.0f;
			snapTarget = 4.0f;
		}

		selectedWorld = (int)snapTarget;

		float worldScrollPosition = -snapTarget * 403.0f;
		// The sign of the start velocity is forced to match the direction of travel; if the
		// carousel already sits on the target, scrollState is left as it was.
		if(worldScrollPosition < scrollX)
		{
			if(swipeVelocity > 0.0f)
				swipeVelocity = 0.0f;
			scrollVelocity = swipeVelocity;
			scrollState = 1;
		}
		else if(worldScrollPosition > scrollX)
		{
			if(swipeVelocity < 0.0f)
				swipeVelocity = 0.0f;
			scrollVelocity = swipeVelocity;
			scrollState = 2;
		}
	}

	/**
	 * Cards and the zero-star marker move with scrollX and scale with worldScales. The detail
	 * panel sits at fixed screen positions and fades with worldAlphas, so while scrolling the
	 * panels of the two nearest worlds can cross-fade.
	 */
	public void draw()
	{
		int x;

		// Draw world preview buttons
		for(int i = 0; i < 5; i++)
		{
			if(worldButtons[i].frameIndex == -1)
			{
				DigitRenderer.drawDigitScaled(worldButtons[i].frames[0],
							 (int)(scrollX + worldButtons[i].posX + worldButtons[i].offsetX),
							 worldButtons[i].posY + worldButtons[i].offsetY,
							 0,
							 1.0F,
							 1.0F,
							 1.0F,
							 1.0F,
							 worldScales[i],
							 worldScales[i],
							 0.0F,
							 false,
							 false);
			}
			else
			{
				DigitRenderer.drawDigitScaled(worldButtons[i].frames[0],
							 (int)(scrollX + worldButtons[i].posX + worldButtons[i].offsetX),
							 worldButtons[i].posY + worldButtons[i].offsetY,
							 0,
							 1.0F,
							 1.0F,
							 1.0F,
							 1.0F,
							 worldScales[i],
							 worldScales[i],
							 0.0F,
							 false,
							 false);
			}

			// Worlds with no stars get marker 337 near the card's top-left corner, offset 145 and
			// 124 pixels scaled with the card.
			if(worldStars[i] == 0)
				DigitRenderer.drawDigitScaled(
					337,
					(int)(scrollX + worldButtons[i].posX + worldButtons[i].offsetX) - 145.0F * worldScales[i],
					worldButtons[i].posY + worldButtons[i].offsetY - 124.0F * worldScales[i],
					0,
					1.0F,
					1.0F,
					1.0F,
					arrowAlpha,
					1.0F,
					1.0F,
					0.0F,
					false,
					false);

			// Draw world detail text if visible
			if(!(worldAlphas[i] < 0.1F) && i < 5)
			{
				DigitRenderer.drawDigitScaled(269, 365.0F, 85.0F, 0, 1.0F, 1.0F, 1.0F, worldAlphas[i], 1.0F, 1.0F, 0.0F, false, false);

				// World name
				DigitRenderer.drawDigitScaled(worldNameIds[i + 1], 499.0F, 85.0F, 0, 1.0F, 1.0F, 1.0F, worldAlphas[i], 1.0F, 1.0F, 0.0F, false, false);

				DigitRenderer.drawDigitScaled(270, 283.0F, 371.0F, 0, 1.0F, 1.0F, 1.0F, worldAlphas[i], 1.0F, 1.0F, 0.0F, false, false);

				// Star count
				DigitRenderer.drawDigitsLeftwardScaled(starCountFrames, worldStars[i], 345.0F, 371.0F, 15, 2, 0, 0, worldAlphas[i]);

				// Slash
				DigitRenderer.drawDigitScaled(336, 355.0F, 369.0F, 0, 1.0F, 1.0F, 1.0F, worldAlphas[i], 1.0F, 1.0F, 0.0F, false, false);

				// Max star count
				DigitRenderer.drawDigitsRightwardScaled(starCountFrames, 30, 368.0F, 371.0F, 15, 2, 0, 0, worldAlphas[i]);

				DigitRenderer.drawDigitScaled(292, 446.0F, 371.0F, 0, 1.0F, 1.0F, 1.0F, worldAlphas[i], 1.0F, 1.0F, 0.0F, false, false);

				// Score value
				DigitRenderer.drawDigitsLeftwardScaled(scoreFrames, worldScores[i], 489.0F, 371.0F, 15, 2, 0, 0, worldAlphas[i]);

				// Slash
				DigitRenderer.drawDigitScaled(291, 501.0F, 371.0F, 0, 1.0F, 1.0F, 1.0F, worldAlphas[i], 1.0F, 1.0F, 0.0F, false, false);

				// Max score
				DigitRenderer.drawDigitsRightwardScaled(scoreFrames, 90, 514.0F, 371.0F, 15, 2, 0, 0, worldAlphas[i]);
			}
		}

		// Draw left and right edge overlays
		DigitRenderer.drawDigit(298, 0.0F, 0.0F, 0);
		DigitRenderer.drawDigit(299, 800.0F, 0.0F, 0);

		// Draw arrow buttons (animated), only if enabled
		if(arrowButtons[0].frameIndex != -1)
			DigitRenderer.drawDigitScaled(arrowFrames[(int)arrowFrameTimer],
						 arrowButtons[0].posX + arrowButtons[0].offsetX,
						 arrowButtons[0].posY + arrowButtons[0].offsetY,
						 0,
						 1.0F,
						 1.0F,
						 1.0F,
						 1.0F,
						 1.0F,
						 1.0F,
						 0.0F,
						 true,
						 false);

		if(arrowButtons[1].frameIndex != -1)
			DigitRenderer.drawDigit(arrowFrames[(int)arrowFrameTimer],
						 arrowButtons[1].posX + arrowButtons[1].offsetX,
						 arrowButtons[1].posY + arrowButtons[1].offsetY,
						 0);

		// Draw back/menu button
		backButton.draw();

		// Draw page dot indicators at bottom
		x = 320;
		// Five page dots start at x 320, 40 apart; the selected world uses frame 294.
		for(int i = 0; i < 5; i++)
		{
			if(i == selectedWorld)
				DigitRenderer.drawDigit(294, x, 434.0F, 0);
			else
				DigitRenderer.drawDigit(293, x, 434.0F, 0);

			x += 40;
		}
	}

	/**
	 * Accelerates by 50 per call, not per unit of time, up to a cap of 800, and stops exactly on
	 * -selectedWorld*403 before returning to idle; from rest, 16 calls reach the cap. A velocity
	 * pointing the wrong way is zeroed first.
	 */
	void applyScroll(float deltaTime)
	{
		float scrollLimit = -selectedWorld * 403;

		switch(scrollState)
		{
		case 0: // Idle / no scrolling
			scrollVelocity = 0.0f;
			break;

		case 1: // Scroll left (next world)
			if(scrollVelocity > 0.0f)
				scrollVelocity = 0.0f;

			scrollVelocity -= 50.0f;
			if(scrollVelocity < -800.0f)
				scrollVelocity = -800.0f;

			scrollLimit = scrollX + scrollVelocity * deltaTime;
			if(scrollLimit <= -selectedWorld * 403)
			{
				scrollLimit = -selectedWorld * 403;
				scrollState = 0;
			}

			scrollX = scrollLimit;
			break;

		case 2: // Scroll right (previous world)
			if(scrollVelocity < 0.0f)
				scrollVelocity = 0.0f;

			scrollVelocity += 50.0f;
			if(scrollVelocity > 800.0f)
				scrollVelocity = 800.0f;

			scrollLimit = scrollX + scrollVelocity * deltaTime;
			if(scrollLimit >= -selectedWorld * 403)
			{
				scrollLimit = -selectedWorld * 403;
				scrollState = 0;
			}

			scrollX = scrollLimit;
			break;
		}

	}

	void updateScales()
	{
		for(int i = 0; i < 5; i++)
		{
			// dist is how far world i is from the centred position; the scale falls by 0.3 per
			// 403-pixel page, so a neighbour shows at 0.7 and anything two pages away is held at
			// 0.5.
			int dist = (int)(i * 403 + scrollX);
			if(dist < 0)
				dist = -dist;

			worldScales[i] = 1.0F - dist * 0.0007444169F;
			if(worldScales[i] < 0.5F)
				worldScales[i] = 0.5F;
		}
	}

	void updateAlphas()
	{
		for(int i = 0; i < 5; i++)
		{
			int dist = (int)(i * 403 + scrollX);
			if(dist < 0)
				dist = -dist;

			// Alpha falls by 1 per page (1/403 per pixel) and is set to 0 below 0.1, about 363
			// pixels out, so draw skips that panel.
			worldAlphas[i] = 1.0F - dist * 0.0024813896F;
			if(worldAlphas[i] < 0.1F)
				worldAlphas[i] = 0.0F;
		}
	}

	// Velocity over the last three touch samples, measured against the oldest of them
	int swipeVelocity()
	{
		// Fewer than three samples gives 0, which snapToWorld treats as no swipe.
		if(swipeTracker.getCount() < 3)
			return 0;

		TouchSample previous = null;
		float velocity = 0.0F;
		for(int i = 0; i < 3; i++)
		{
			TouchSample sample = swipeTracker.sampleAt(swipeTracker.getCount() - 3 + i);
			if(i != 0)
			{
				velocity = (sample.touchX - previous.touchX) / (sample.time - previous.time);
				if(velocity >= 0.0F && velocity < 0.0F)
					return 0;
				if(velocity < 0.0F && velocity > 0.0F)
					return 0;
				sample = previous;
			}
			previous = sample;
		}

		// Scaled by 0.88 and truncated toward zero, so speeds below about 1.14 become 0; a zero
		// time gap gives infinity or NaN, which the int cast turns into an extreme value or 0.
		return (int)(velocity * 0.88F);
	}

	@Override
	public void onFadeInFinished()
	{
		transitioning = false;
	}

	@Override
	public void onFadeOutFinished()
	{
		// The 0x100 bit is tested before comparing to 1, so world choices and the back action
		// never clash. transitioning stays set, leaving update inert until a later open and its
		// fade-in.
		if((pendingAction & 0x100) > 0)
			listener.enterPage(pendingAction & 0xff);
		else if(pendingAction == 1)
			listener.openMainMenu();
	}

	/**
	 * Starts the fade with this screen as listener, so onFadeOutFinished receives the result.
	 */
	void fadeOutAndClose()
	{
		transitioning = true;
		Engine.transition.setListener(this);
		Engine.transition.start(TransitionType.FadeOutToBlack, 0, 0.3F);
	}
}
