/*
 * Level-based mode over 150 levels in five stages of 30, in which the player must clear a laid-out
 * rack within a shot budget kept in remainingPower. startLevel resets the GameMode state and
 * derives the stage and sub-level; loadLevel then places the cue, rack balls and side balls from
 * the LevelData tables. On each shot, addShot snapshots the bodies into ballTracker and spends one
 * shot. When the shot settles (game phase 2), update settles the score, refunds or charges shots,
 * and picks a win, a foul banner, a bonus glow, an extra-shot pulse or the next aim. The mode's
 * phase records what game phase -1, 6 or 7 is waiting for, and once results are shown, finished
 * stops all updates.
 */
package com.game.PoolMania.modes;

import com.game.PoolMania.gameplay.CollisionSounds;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.layout.LevelData;
import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.MathUtil;

public class PuzzleMode extends GameMode{

	   /**
	    * Lies in 0..149 after startLevel; stage is levelIndex / 30 and subLevel is levelIndex %
	    * 30, so 67 gives stage 2, sub-level 7.
	    */
	   public int levelIndex;
	   public int stage;
	   public int subLevel;
	  /**
	   * Shots left. After each settled shot it is clamped to 0..maxPower, and at 0 or below the
	   * level is lost when the turn ends.
	   */
	  int remainingPower;
	  int maxPower;
	   /**
	    * Captured in addShot before each shot, so that a foul with the cue pocketed can restore
	    * the table.
	    */
	   final BodySnapshot ballTracker;

	   /**
	    * Mode sub-state: 1 foul banner, 2 bonus glow, 3 stage label, 4 win pulse, 5 lose pulse, 6
	    * extra-shot pulse, 0 none.
	    */
	   int phase;
	   /**
	    * True when the foul came from the cue being pocketed, in which case the table is restored;
	    * false for the other foul, in which case the table stays as it is.
	    */
	   boolean foul;
	  /**
	   * remainingPower as it was before addShot spent a shot; the difference after settling
	   * decides whether a gain or a loss popup is shown.
	   */
	  int startPower;
	  int shotsPending;
	   /**
	    * Set once results are shown; update then does nothing until startLevel clears it.
	    */
	   boolean finished;

	public PuzzleMode(GameScreen game, int modeId) {
		super(game, modeId);
		ballTracker = new BodySnapshot();
	}

	@Override
	public void update(float dt){
		if(!finished){
			super.update(dt);
			switch(game.phase){
			case -1:
				switch(phase){
				case 6:
					if(!game.table.extraShotPulse.active){
						phase = 0;
						onTurnEnd();
					}
					break;
				case 2:
					if(!game.table.bonusGlow.active){
						phase = 0;
						onTurnEnd();
						// The bonus is banked only after the glow has finished.
						score += roundBonus;
						roundBonus = 0;
					}
					break;
				case 1:
					if(!game.table.foulBanner.active){
						phase = 0;
						// Running out of shots after a foul ends the level before any restore
						// happens.
						if(isOutOfShots()){
							loseLevel();
							return;
						} else{
							// On a foul the table goes back to its state at the start of the shot.
							// Otherwise, if every rack ball is pocketed, winLevel runs.
							if(foul){
								resetHitCount();
								ballTracker.restore(game);
							} else{
								// A foul that is not a cue foul can still leave the rack empty,
								// and then it counts as a win.
								if(allPocketed()){
									winLevel();
									return;
								}
							}
							onTurnEnd();
						}
					}
					break;
				}
				break;
			case 2:
				if(shotsPending > 0){
					remainingPower = startPower;
					shotsPending = 0;
				}
				shotsPending = 0;
				settleScore();
				remainingPower += shotsPending;
				// Cue pocketed: the budget becomes startPower minus 2, and the shot's points and
				// the combo are dropped; for example, a start of 3 leaves 1.
				if(game.ballPhysics.cueStick.isPocketed()){
					game.table.foulBanner.start();
					game.phase = -1;
					phase = 1;
					foul = true;
					shotsPending = 0;
					remainingPower = startPower;
					remainingPower -= 2;
					roundScore = 0;
					combo = 0;
					CollisionSounds.queueFoul();
				} else if(game.ballPhysics.cueStick.hitBall && !game.ballPhysics.ballController.ballPocketed){
					if(allPocketed()){
						winLevel();
					} else if(roundBonus > 0){
						game.table.bonusGlow.start();
						game.phase = -1;
						phase = 2;
					} else{
						onTurnEnd();
					}
				} else{
					// Same charge as a cue foul, but foul is false, so the table is not restored
					// afterwards.
					game.table.foulBanner.start();
					game.phase = -1;
					phase = 1;
					foul = false;
					shotsPending = 0;
					remainingPower = startPower;
					remainingPower -= 2;
					roundScore = 0;
					combo = 0;
					CollisionSounds.queueFoul();
				}
				// An extra shot from ballController adds 1; when no foul or win is pending, it
				// also replaces the bonus glow with the extra-shot pulse.
				if(game.ballPhysics.ballController.cueHit){
					game.ballPhysics.ballController.clearCueHit();
					remainingPower ++;
					if(phase == 0 || phase == 2){
						game.table.bonusGlow.stop();
						game.table.extraShotPulse.start();
						game.phase = -1;
						phase = 6;
					}
				}
				game.ballPhysics.ballController.spawnRandom();
				score += roundScore;
				roundScore = 0;
				// Clamped to 0..maxPower, which startLevel sets to 100.
				if(remainingPower < 0){
					remainingPower = 0;
				}
				if(remainingPower >= maxPower){
					remainingPower = maxPower;
				}
				// The net change against startPower picks the popup. For example, with a start of
				// 3, a shot leaves 2 and shows a loss ring of 1; an extra shot brings it back to 3
				// with no ring; a cue foul leaves 1 with a loss ring of 2.
				if(remainingPower - startPower > 0){
					game.table.popups.addRing(1, remainingPower - startPower);
					CollisionSounds.queueChime();
					bonusCounter = 0;
				} else if(startPower - remainingPower > 0){
					game.ballPhysics.ballController.onCueTouch(startPower - remainingPower);
					game.table.popups.addRing(2, startPower - remainingPower);
					CollisionSounds.playMenuSound();
				}
				shotsPending = 0;
				// The HUD's combo slot shows the remaining shots in this mode.
				game.table.scoreHud.combo = remainingPower;
				break;
			case 7:
				if(phase == 5 && !game.table.pulse.active){
					phase = 0;
					showLoseResults();
				}
				if(phase == 4 && !game.table.pulse.active){
					phase = 0;
					showWinResults();
				}
				break;
			case 6:
				if(phase == 3 && !game.table.stageLabel.active){
					phase = 0;
					onTurnEnd();
				}
				break;
			}
			game.table.scoreHud.bonus = score + roundScore;
		}
	}

	public void startLevel(int lvlIdx){
		super.start();
		game.table.hud.setPower(2.0F);
		finished = false;
		// Wraps the index into 0..149 for non-negative input, so 155 becomes 5.
		levelIndex = lvlIdx % 150;
		CollectionProgress.total = levelIndex;
		stage = levelIndex / 30;
		subLevel = levelIndex % 30;
		game.table.setTableStyle(stage);
		// loadLevel overwrites remainingPower from shotLimits, but startPower keeps this 3 until
		// the first addShot.
		remainingPower = 3;
		shotsPending = 0;
		maxPower = 100;
		startPower = remainingPower;
		phase = 0;
		foul = false;
		loadLevel();
		// The score and lives HUD slots show the 1-based stage and sub-level here.
		game.table.scoreHud.score = stage + 1;
		game.table.scoreHud.lives = subLevel + 1;
		game.table.scoreHud.combo = remainingPower;
		game.table.stageLabel.start(stage + 1, subLevel + 1);
		// Waits in game phase 6 with mode phase 3 until the stage label hides; onTurnEnd then
		// begins aiming.
		game.phase = 6;
		phase = 3;
		// The hint panel opens only when the index passed in is 0.
		if(lvlIdx == 0){
			game.hintPanel.open(2);
		}
	}

	@Override
	public void onBallPocket(Ball ball){
		super.onBallPocket(ball);
		if(ball.type != 0){
			shotsPending ++;
		}
	}

	@Override
	public void addShot(){
		// Records startPower and the body snapshot before spending a shot, so settlement can
		// compare against startPower and a cue foul can restore the table.
		super.addShot();
		game.ballPhysics.ballController.clearFlags();
		startPower = remainingPower;
		ballTracker.capture(game);
		remainingPower --;
		shotsPending = 0;
		if(remainingPower < 0){
			remainingPower = 0;
		}
	}

	@Override
	public void restart(){
		startLevel(levelIndex);
	}

	@Override
	public void leave(){
		game.host.stageSelect.selectStage(1, levelIndex);
		game.host.setScreen(game.host.stageSelect);
	}

	@Override
	public boolean advance(){
		// Returns true only when another level was started here.
		boolean retval = false;
		// The last sublevel of a stage (29, 59, ...) goes to the stage select screen instead of
		// the next level.
		if(levelIndex % 30 == 29){
			game.host.stageSelect.selectStage(0, levelIndex);
			game.host.setScreen(game.host.stageSelect);
		} else{
			nextLevel();
			retval = true;
		}
		return retval;
	}

	 void onTurnEnd(){
		if(isOutOfShots()){
			loseLevel();
		} else{
			game.beginAiming();
		}
	}

	 void nextLevel(){
		levelIndex ++;
		startLevel(levelIndex);
	}

	/**
	 * Zero or below means no shots are left.
	 */
	boolean isOutOfShots(){
		return remainingPower <= 0;
	}

	 void loseLevel(){
		game.table.pulse.start(false);
		game.phase = 7;
		phase = 5;
		CollisionSounds.queueLose();
	}

	 boolean allPocketed(){
		return game.ballPhysics.rack.allPocketed();
	}

	 void winLevel(){
		game.ballPhysics.ballController.cue.setIndex(-1);
		game.table.pulse.start(true);
		game.phase = 7;
		phase = 4;
		CollisionSounds.queueWin();
	}

	 void loadLevel(){
		int j = 0;
		super.setupTable();
		// Clamps negative values to 0 and wraps the rest into 0..149, so every LevelData lookup
		// below uses an index in that range.
		if(levelIndex < 0){
			levelIndex = 0;
		}
		levelIndex = levelIndex % 150;
		remainingPower = LevelData.shotLimits[levelIndex];
		// A non-positive shot limit still gives one shot, so a level never starts already lost.
		if(remainingPower <= 0){
			remainingPower = 1;
		}
		game.table.hud.setAngle(MathUtil.toRadians(LevelData.angles[levelIndex]));
		// Every LevelData position here is scaled by 0.027931819; for example, 400 becomes about
		// 11.17.
		float cue_x = LevelData.cuePositions[levelIndex].x * 0.027931819F;
		float cue_y = LevelData.cuePositions[levelIndex].y * 0.027931819F;
		game.ballPhysics.cueStick.reset();
		game.ballPhysics.cueStick.launch(cue_x, cue_y);
		game.ballPhysics.rack.clear();
		for(int i = 0; i < LevelData.ballCounts[levelIndex]; i++){
			float pos_x = LevelData.ballPositions[levelIndex][i].posX * 0.027931819F;
			float pos_y = LevelData.ballPositions[levelIndex][i].posY * 0.027931819F;
			game.ballPhysics.rack.balls[i].respawn(pos_x, pos_y);
			game.ballPhysics.rack.balls[i].type = LevelData.ballPositions[levelIndex][i].type;
			// Put to sleep, as in the basic rack, so the balls stay still until something hits
			// them.
			game.ballPhysics.rack.balls[i].body.setAwake(false);
		}

		// Only the first ballCounts entries were placed, and count is set to match.
		game.ballPhysics.rack.count = LevelData.ballCounts[levelIndex];
		game.ballPhysics.ballController.cue.setIndex(levelIndex);
		game.ballPhysics.ballController.reset();
		while(j < LevelData.sideCounts[levelIndex]){
			float pos_x = LevelData.sideBalls[levelIndex][j].posX * 0.027931819F;
			float pos_y = LevelData.sideBalls[levelIndex][j].posY * 0.027931819F;
			// Each side ball passes its type, scaled position and special value to spawn.
			game.ballPhysics.ballController.spawn(LevelData.sideBalls[levelIndex][j].type, pos_x, pos_y,
					LevelData.sideBalls[levelIndex][j].special);
			j++;
		}
		game.table.hud.setPower(2.0F);
		game.beginAiming();
		game.table.reset();
	}

	public void showWinResults(){
		// Unlike showLoseResults, this records collection progress and saves the file.
		CollectionProgress.collect(levelIndex, false);
		// The accuracy and combo rules match the lose path: combos is 0 when no shot scored, and
		// maxCombo + 1 otherwise.
		int accuracy;
		if(shotCount == 0){
			accuracy = 0;
		} else{
			accuracy = hitCount * 100 / shotCount;
		}
		int combos;
		if(hitCount == 0){
			combos = 0;
		} else{
			combos = maxCombo + 1;
		}
		// Apart from the save, the only difference between this call and showLoseResults is the
		// first argument: 0 here, 1 there.
		game.resultsPanel.startLevel(0, levelIndex, accuracy, combos, remainingPower, score, "scr_game.tex");
		SaveData.saveFile();
		// Stops update until startLevel runs again.
		finished = true;
	}

	public void showLoseResults(){
		int accuracy;
		if(shotCount == 0){
			accuracy = 0;
		} else{
			accuracy = hitCount * 100 / shotCount;
		}
		int combos;
		if(hitCount == 0){
			combos = 0;
		} else{
			combos = maxCombo + 1;
		}
		game.resultsPanel.startLevel(1, levelIndex, accuracy, combos, remainingPower, score, "scr_game.tex");
		finished = true;
	}
}
