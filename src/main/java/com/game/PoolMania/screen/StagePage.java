/*
 * Runs a two-page stage picker for one stage group of 30 levels, with 15 buttons per
 * 800-pixel-wide page. open starts a fade-in and calls layoutPage, and input stays locked until
 * onFadeInFinished. In update, press and fling feed swipeTracker and drag scrollX; release calls
 * snapToPage, which picks a page from the drag and computeSwipeVelocity, and animateScroll then
 * eases scrollX there. A level tap, the close button or the back key stores pendingAction and
 * fades out. onFadeOutFinished then calls the controller with that action.
 */
package com.game.PoolMania.screen;

import com.game.PoolMania.engine.GameController;
import com.game.PoolMania.gameplay.AnimatedSprite;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public class StagePage implements TransitionListener {
	final int[] starCounts;
	int currentPage;
	int stageGroup;
	/**
	 * 0 is idle, 1 moves scrollX down toward a higher page, and 2 moves it up toward page 0.
	 */
	int scrollDirection;
	final boolean[] collectedLevels;
	int swipeCount;
	/**
	 * 0 shows page 0 and -800 shows page 1; positive values are an overdrag past page 0.
	 */
	float scrollX;
	float scrollVelocity;
	float touchTime;
	boolean inputLocked;
	/**
	 * 0 means no action, 1 means close, and 256 ORed with a level index means start that level.
	 */
	int pendingAction;
	float pulseAlpha;
	float pulseTime;
	float blinkPhase;

	final AnimatedSprite closeButton;
	final AnimatedSprite[] levelButtons;
	final AnimatedSprite[] pageArrows;
	final TouchHistory swipeTracker;
	final StageSelectController controller;

	/**
	 * Star positions relative to a level button's anchor, for up to three stars.
	 */
	static final int[][] starOffsets = {
		{-29, 31},
		{0, 43},
		{29, 31}
	};

	/**
	 * Ten-step pulse sequence, indexed by blinkPhase, for the page arrows.
	 */
	static final int[] pulseFrames = {
		318, 319, 320, 321, 322, 323, 322, 321, 320, 319
	};

	static final int[] pageNumberFrames = {
		305, 306, 307, 308, 309, 310, 311, 312, 313, 314
	};

	static final int[] levelDigitFrames = {
		325, 326, 327, 328, 329, 330, 331, 332, 333, 334
	};

	/**
	 * Input stays locked until onFadeInFinished.
	 */
	void layoutPage(){
		this.pendingAction = 0;
		this.inputLocked = true;

		int firstLevel = this.stageGroup * 30;
		int row = 0;
		int currentX = 56;
		int currentY = 97;

		for(int i = 0; i < 30; i++){
			this.levelButtons[i].phase = 0;
			// Buttons below the group's cap are playable (frameIndex 0); the rest show as locked
			// (-1).
			if(i < CollectionProgress.groupCaps[this.stageGroup]){
				this.levelButtons[i].frameIndex = 0;
			} else {
				this.levelButtons[i].frameIndex = -1;
			}
			if(i + firstLevel >= 150){
				this.levelButtons[i].frameIndex = -1;
			}

			// The second 15 buttons sit 800 pixels to the right so that they appear on page 1 when
			// scrollX is -800.
			if(i < 15){
				this.levelButtons[i].setPosition(currentX, currentY, 104, 81, 52, 30);
			} else {
				this.levelButtons[i].setPosition(currentX + 800, currentY, 104, 81, 52, 30);
			}

			// Five columns 146 apart and rows 114 apart: i=4 lands at (640,97), and i=7 lands at
			// (348,211).
			row++;
			if(row >= 5){
				row = 0;
				currentY += 114;
				currentX = 56;
			} else {
				currentX += 146;
			}

			// After the 15th button the grid restarts at the top-left corner for page 1, so i=15
			// lands at (856,97).
			if(i == 14){
				row = 0;
				currentY = 97;
				currentX = 56;
			}
		}

		this.closeButton.setFrames(296, 297, 296, 0);
		this.closeButton.setPosition(687, 405, 100, 100, 50, 50);

		for(int i = 0; i < 30; i++){
			this.collectedLevels[i] = CollectionProgress.collected[firstLevel + i];
			// Clears the saved star count of any level not yet collected, writing back to the
			// shared array, so such levels draw only empty stars.
			if(!this.collectedLevels[i]){
				CollectionProgress.slotMarks[firstLevel + i] = 0;
			}
			this.starCounts[i] = CollectionProgress.slotMarks[firstLevel + i];
		}

		this.scrollX = 0.0F;
		this.currentPage = 0;
		this.swipeCount = 0;
		this.touchTime = 0.0F;
		this.scrollVelocity = 0.0F;
		this.scrollDirection = 0;
		this.swipeTracker.reset();
		this.blinkPhase = 0.0F;

		this.pageArrows[0].setPosition(0, 206, 48, 72, 5, 36);
		this.pageArrows[0].frameIndex = -1;
		this.pageArrows[1].setPosition(752, 206, 48, 72, 43, 36);
		this.pageArrows[1].frameIndex = -1;
	}

	public void update(float deltaTime){
		if(this.inputLocked) return;
		// The timer restarts at zero on each press.
		this.touchTime += deltaTime; // time since the press: the swipe samples' time stamp

		int inputType = -1;
		int x = -1;
		int y = -1;
		int action = 0;

		int result;
		if(GameController.gestureInput.hasPressed()){
			inputType = 0;
			x = GameController.gestureInput.getPressX(0);
			y = GameController.gestureInput.getPressY(0);
			this.touchTime = 0.0F;
			this.swipeTracker.resetIndices();
			this.swipeTracker.addSample(x, y, this.touchTime);
			// setThreshold gets 40 for the first sample and 4 once a second sample has arrived.
			this.swipeTracker.setThreshold(40);
		} else if(GameController.gestureInput.hasFlung()){
			inputType = 1;
			x = GameController.gestureInput.getFlingX(0, 0);
			y = GameController.gestureInput.getFlingY(0, 0);
			result = this.swipeTracker.addSample(x, y, this.touchTime);
			if(this.swipeTracker.count == 2){
				this.swipeTracker.setThreshold(4);
			}
			// Dragging moves scrollX only while no page animation is running.
			if(this.scrollDirection == 0){
				this.scrollX += (float)result;
			}
		}

		if(GameController.gestureInput.hasReleased()){
			inputType = 2;
			x = GameController.gestureInput.getReleaseX(0);
			y = GameController.gestureInput.getReleaseY(0);
			this.snapToPage(x, y);
		}

		for(int i = 0; i < 30; i++){
			if(this.scrollDirection != 0){
				this.levelButtons[i].state = 0;
				this.levelButtons[i].phase = 0;
			} else if(this.levelButtons[i].frameIndex != -1 && this.levelButtons[i].hitTest(x - (int)this.scrollX, y, 0, 0)){
				if(inputType == 1 || inputType == 0){
					this.levelButtons[i].state = 1;
					// Only a press arms a button (phase 1); a fling only highlights it, so a drag
					// that starts elsewhere cannot select a level.
					if(inputType == 0){
						this.levelButtons[i].phase = 1;
					}
				} else if(inputType == 2){
					this.levelButtons[i].state = 0;
					if(this.levelButtons[i].phase == 1){
						// level index with bit 8 set marks a level choice
						action = i + this.stageGroup * 30 | 256;
						this.levelButtons[i].phase = 0;
						break;
					}
					this.levelButtons[i].phase = 0;
				}
			} else if(inputType > -1){
				this.levelButtons[i].state = 0;
				this.levelButtons[i].phase = 0;
			}
		}

		this.animateScroll(deltaTime);

		// The alpha swings between 0.2 and 1.0. blinkPhase runs through 0 to 10 at 20 per second,
		// so the arrow frames cycle every half second.
		this.pulseTime += 4.0F * deltaTime;
		this.pulseAlpha = 0.4F * (float)Math.sin(this.pulseTime) + 0.6F;
		this.blinkPhase += 20.0F * deltaTime;
		if(this.blinkPhase >= 10.0F){
			this.blinkPhase = 0.0F;
		}

		if(this.currentPage == 0){
			this.pageArrows[0].frameIndex = -1;
		} else {
			this.pageArrows[0].frameIndex = 0;
		}
		if(this.currentPage == 1){
			this.pageArrows[1].frameIndex = -1;
		} else {
			this.pageArrows[1].frameIndex = 0;
		}

		// Arrows respond only while idle. The left arrow lowers the page and scrolls with
		// direction 2, and the right arrow raises it with direction 1.
		if(this.scrollDirection == 0){
			if(this.pageArrows[0].frameIndex != -1){
				result = this.pageArrows[0].step(inputType, x, y);
				if(result == 2 && this.pageArrows[0].phase == 2){
					this.pageArrows[0].phase = 0;
					--this.currentPage;
					if(this.currentPage < 0){
						this.currentPage = 0;
					} else {
						this.scrollDirection = 2;
					}
				}
			}
			if(this.pageArrows[1].frameIndex != -1){
				result = this.pageArrows[1].step(inputType, x, y);
				if(result == 2 && this.pageArrows[1].phase == 2){
					this.pageArrows[1].phase = 0;
					++this.currentPage;
					if(this.currentPage >= 2){
						this.currentPage = 1;
					} else {
						this.scrollDirection = 1;
					}
				}
			}
		}

		result = this.closeButton.step(inputType, x, y);
		if(result == 2){
			if(this.closeButton.phase == 2){
				this.closeButton.phase = 0;
				action = 1;
			}
		}

		// key code 4 is the back key
		if(GameController.keyInput.wasKeyUp() && GameController.keyInput.getPrevKeyUpCode() == 4){
			action = 1;
		}

		// Any action locks input and fades out. onFadeOutFinished acts on pendingAction afterwards.
		if(action != 0){
			Engine.audio.playSound(0, 7);
			this.pendingAction = action;
			this.fadeOutAndExit();
		}
	}

	public void open(int stageGroup, int page){
		Engine.transition.setListener(this);
		Engine.transition.setTexture("scr_menu_selstage.tex", 0, 0);
		Engine.transition.start(TransitionType.FadeInFromBlack, 0, 0.3F);
		this.stageGroup = stageGroup;
		this.layoutPage();
		// Pages other than 0 and 1 fall back to 0. Setting scrollX directly shows the page at
		// once, without animation.
		if (page >= 2) page = 0;
		int targetPage = page;
		this.scrollX = -(float)(targetPage * 800);
		this.currentPage = targetPage;
		this.pulseTime = 0.0F;
		this.pulseAlpha = 0.4F * (float)Math.sin(this.pulseTime) + 0.6F;
		if(targetPage == 0){
			this.pageArrows[0].frameIndex = -1;
		} else {
			this.pageArrows[0].frameIndex = 0;
		}
		if(page == 1){
			this.pageArrows[1].frameIndex = -1;
		} else {
			this.pageArrows[1].frameIndex = 0;
		}
	}

	public void draw(){
		DigitRenderer.drawDigit(303, 377.0F, 53.0F, 0);
		// Draws the group number as frame stageGroup+1 of the page-number strip.
		DigitRenderer.drawDigit(pageNumberFrames[this.stageGroup + 1], 456.0F, 55.0F, 0);

		int worldStartLevel = this.stageGroup * 30;

		int x;
		int y;
		for(int i = 0; i < 30; i++){
			// Each button is drawn shifted by scrollX, so both pages slide together.
			x = (int)(this.scrollX + (float)this.levelButtons[i].posX + (float)this.levelButtons[i].offsetX);
			y = this.levelButtons[i].posY + this.levelButtons[i].offsetY;
			if(this.levelButtons[i].frameIndex == 0){
				DigitRenderer.drawDigit(304, (float)x, (float)y, 0);
				// Levels 1 to 9 use a single digit frame; levels 10 to 30 go through the centred
				// multi-digit draw with two digits.
				if(i < 9){
					DigitRenderer.drawDigit(levelDigitFrames[i + 1], (float)(x + 0), (float)(y + 0), 0);
				} else {
					DigitRenderer.drawDigitsCentered(levelDigitFrames, i + 1, (float)(x + 0), (float)(y + 0), 16, 2, 0, 0);
				}
				// Unlocked but uncollected levels get an extra overlay whose alpha follows
				// pulseAlpha.
				if(!CollectionProgress.collected[worldStartLevel + i]){
					DigitRenderer.drawDigitScaled(317, (float)(x + 2), (float)(y - 40), 1, 1.0F, 1.0F, 1.0F, this.pulseAlpha, 1.0F, 1.0F, 0.0F, false, false);
				}
			} else {
				DigitRenderer.drawDigit(304, (float)x, (float)y, 0);
				DigitRenderer.drawDigit(324, (float)x, (float)y, 0);
			}

			if(this.levelButtons[i].state == 1){
				DigitRenderer.drawDigit(335, (float)x, (float)y, 0);
			}

			for(int s = 0; s < 3; s++){
				if(s < this.starCounts[i]){
					DigitRenderer.drawDigit(315, (float)(x + starOffsets[s][0]), (float)(y + starOffsets[s][1]), 0);
				} else {
					DigitRenderer.drawDigit(316, (float)(x + starOffsets[s][0]), (float)(y + starOffsets[s][1]), 0);
				}
			}
		}

		// Both arrows take the frame for the current blinkPhase. The left arrow is drawn through
		// drawDigitScaled with its first boolean flag set, and the right arrow through a plain
		// draw.
		if(this.pageArrows[0].frameIndex != -1){
			x = pulseFrames[(int)this.blinkPhase];
			y = this.pageArrows[0].posX + this.pageArrows[0].offsetX;
			int yPos = this.pageArrows[0].posY + this.pageArrows[0].offsetY;
			DigitRenderer.drawDigitScaled(x, (float)y, (float)yPos, 0, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, true, false);
		}

		if(this.pageArrows[1].frameIndex != -1){
			x = pulseFrames[(int)this.blinkPhase];
			y = this.pageArrows[1].posX + this.pageArrows[1].offsetX;
			int yPos = this.pageArrows[1].posY + this.pageArrows[1].offsetY;
			DigitRenderer.drawDigit(x, (float)y, (float)yPos, 0);
		}

		this.closeButton.draw();

		// Page dots sit at x=380 and x=420, and the current page uses frame 294.
		int dotX = 380;

		for(int i = 0; i < 2; i++){
			if(i == this.currentPage){
				DigitRenderer.drawDigit(294, (float)dotX, 455.0F, 0);
			} else {
				DigitRenderer.drawDigit(293, (float)dotX, 455.0F, 0);
			}

			dotX += 40;
		}
	}

	void animateScroll(float deltaTime){
		float currentScroll = this.scrollX;
		// The target is the scroll value for currentPage: 0 or -800.
		float targetScroll = (float)(-this.currentPage * 800);

		switch(this.scrollDirection){
		case 0:
			this.scrollVelocity = 0.0F;
			break;
		case 1:
			if(this.scrollVelocity > 0.0F){
				this.scrollVelocity = 0.0F;
			}
			// Speed grows by 50 per call rather than per second, up to 800 px/s. At 60 fps, a move
			// from 0 toward -800 reaches full speed after 16 frames, and the final step is clamped
			// onto the target.
			this.scrollVelocity -= 50.0F;
			if(this.scrollVelocity < -800.0F){
				this.scrollVelocity = -800.0F;
			}

			float newScrollLeft = currentScroll + this.scrollVelocity * deltaTime;
			if(newScrollLeft <= targetScroll){
				newScrollLeft = targetScroll;
				this.scrollDirection = 0;
			}

			this.scrollX = newScrollLeft;
			break;
		case 2:
			// Mirrors case 1: a leftover opposite velocity is dropped before accelerating.
			if(this.scrollVelocity < 0.0F){
				this.scrollVelocity = 0.0F;
			}
			this.scrollVelocity += 50.0F;
			if(this.scrollVelocity > 800.0F){
				this.scrollVelocity = 800.0F;
			}

			float newScrollRight = currentScroll + this.scrollVelocity * deltaTime;
			if(newScrollRight >= targetScroll){
				newScrollRight = targetScroll;
				this.scrollDirection = 0;
			}

			this.scrollX = newScrollRight;
		}
	}

	void snapToPage(int x, int y){
		// Converts scrollX into a fractional page position and rounds it to the nearest page.
		// scrollX -500 gives 0.625, which rounds to page 1 with roundUp set.
		float scaledScroll = -this.scrollX / 800.0F;
		int scrollInt = (int)scaledScroll;
		float fraction = scaledScroll - (float)scrollInt;
		boolean roundUp = false;

		if(fraction > 0.5F){
			scaledScroll = (float)(scrollInt + 1);
			roundUp = true;
		} else {
			scaledScroll = (float)scrollInt;
		}

		float pageTarget = scaledScroll;
		// During an animation the page being animated to is the starting target, not the rounded
		// drag position.
		if(this.scrollDirection != 0){
			pageTarget = (float)this.currentPage;
		}

		float swipeVel = this.computeSwipeVelocity();

		// A positive velocity moves back toward page 0. When idle it undoes a round-up, so
		// flicking right from 0.625 returns to page 0. When already animating in direction 2 it
		// goes one page further, at no less than the current speed.
		if(swipeVel > 0.0F){
			if(this.scrollDirection == 0){
				if(roundUp){
					pageTarget -= 1.0F;
				}
			} else if(this.scrollDirection == 2){
				pageTarget -= 1.0F;
				if(swipeVel < this.scrollVelocity){
					swipeVel = this.scrollVelocity;
				}
			} else {
				swipeVel = this.scrollVelocity;
			}
		} else if(swipeVel < 0.0F){
			if(this.scrollDirection == 0){
				if(!roundUp){
					pageTarget += 1.0F;
				}
			} else if(this.scrollDirection == 1){
				pageTarget += 1.0F;
				if(swipeVel > this.scrollVelocity){
					swipeVel = this.scrollVelocity;
				}
			} else {
				swipeVel = this.scrollVelocity;
			}
		} else {
			swipeVel = this.scrollVelocity;
		}

		// Out-of-range targets are clamped with a small speed. An overdrag to scrollX 30 targets
		// page 0 at -100, which then animates with direction 1 back to 0.
		if(pageTarget < 0.0F || -this.scrollX < 0.0F){
			swipeVel = -100.0F;
			pageTarget = 0.0F;
		}
		if(pageTarget >= 2.0F){
			swipeVel = 100.0F;
			pageTarget = 1.0F;
		}

		this.currentPage = (int)pageTarget;
		float snappedScroll = (float)(-this.currentPage) * 800.0F;
		// The sign of the velocity is forced to match the direction. When scrollX already equals
		// the snapped value, scrollDirection is left unchanged.
		if(snappedScroll < this.scrollX){
			if(swipeVel > 0.0F){
				swipeVel = 0.0F;
			}
			this.scrollVelocity = swipeVel;
			this.scrollDirection = 1;
		} else if(snappedScroll > this.scrollX){
			if(swipeVel < 0.0F){
				swipeVel = 0.0F;
			}
			this.scrollVelocity = swipeVel;
			this.scrollDirection = 2;
		}
	}

	int computeSwipeVelocity(){
		// With fewer than three samples it returns 0, and snapToPage then keeps the current
		// scrollVelocity.
		if(this.swipeTracker.getCount() >= 3){
			float lastSpeed = 0.0F;
			TouchSample lastSample = null;
			TouchSample currentSample = null;

			for(int i = 0; i < 3; i++){
				currentSample = this.swipeTracker.sampleAt(this.swipeTracker.getCount() - 3 + i);
				if(i != 0){
					// Because the reference stays the oldest sample, the final speed is the slope
					// from the oldest to the newest of the last three samples. For example, x
					// going from 100 to 160 over 0.05 s gives 1200 px/s, returned as
					// (int)(0.88*1200) = 1056.
					lastSpeed = (float)(currentSample.touchX - lastSample.touchX) / (currentSample.time - lastSample.time);
					if(lastSpeed >= 0.0F && lastSpeed < 0.0F){
						return 0;
					}
					if(lastSpeed < 0.0F && lastSpeed > 0.0F){
						return 0;
					}
					// the oldest of the three samples stays the reference
					currentSample = lastSample;
				}
				lastSample = currentSample;
			}

			return (int)(0.88F * lastSpeed);
		} else {
			return 0;
		}
	}

	@Override
	public void onFadeInFinished() {
		this.inputLocked = false;
	}

	@Override
	public void onFadeOutFinished() {
		if(this.pendingAction == 1){
			this.controller.enterGrid(this.stageGroup);
		} else if((this.pendingAction & 256) > 0){
			this.controller.startLevel(this.pendingAction & 255);
		}
	}

	void fadeOutAndExit(){
		// Locks input so that no further action can overwrite pendingAction during the fade. The
		// page re-registers itself so that it receives onFadeOutFinished.
		this.inputLocked = true;
		Engine.transition.setListener(this);
		Engine.transition.start(TransitionType.FadeOutToBlack, 0, 0.3F);
	}

	StagePage(StageSelectController controller){
		this.starCounts = new int[30];
		this.collectedLevels = new boolean[30];

		this.closeButton = new AnimatedSprite();
		this.levelButtons = new AnimatedSprite[30];
		this.pageArrows = new AnimatedSprite[2];
		this.swipeTracker = new TouchHistory();
		this.controller = controller;
		for(int i = 0; i < 30; i++){
			this.levelButtons[i] = new AnimatedSprite();
		}

		this.stageGroup = 0;
		for(int i = 0; i < 2; i++){
			this.pageArrows[i] = new AnimatedSprite();
		}
	}
}
