/*
 * Game mode that racks fifteen balls in a triangle, scores each shot through GameMode, and ends
 * once every rack ball is pocketed. update runs a small state machine on two values: the screen's
 * game.phase and this mode's own phase. When a shot settles (game phase 2), update settles the
 * score and then picks one outcome in this order: game over, a foul when cueStick reports itself
 * pocketed, a bonus glow, or the next aim. Mode phases 1 and 2 wait under game phase -1 for the
 * foul banner or the bonus glow to finish, and phase 3 waits for the closing pulse. Game phase 6
 * waits for the opening banner. finishGame raises the static best score, computes accuracy, shows
 * the results and saves.
 */
package com.game.PoolMania.modes;

import com.game.PoolMania.gameplay.CollisionSounds;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.Rack;

public class BasicMode extends GameMode{
	  // horizontal distance between rack rows: ball spacing times sin(60 degrees)
	  static final float rackSpacing = (float) (0.6144999861717224 * Math.sin(1.0471975511965976));
	   /**
	    * Static, so it is shared by every BasicMode instance and survives restarts; finishGame
	    * only ever raises it.
	    */
	   public static int bestScore = 0;

	  boolean rackReady;
	  /**
	   * The mode's own sub-state beside game.phase: 1 waits for the foul banner, 2 for the bonus
	   * glow, 3 for the end pulse, and 0 means nothing is pending.
	   */
	  int phase;

	public BasicMode(GameScreen game, int modeId) {
		super(game, modeId);
	}

	@Override
	public void start(){
		super.start();
		game.table.hud.setPower(2.0F);
		game.table.scoreHud.bonus = 0;
		phase = 0;
		startRound();
	}

	@Override
	public void update(float dt){
		super.update(dt);
		switch(game.phase){
		case -1:
			switch(phase){
			case 2:
				// The round bonus is added to score only once the glow has finished, so the HUD
				// total changes at that moment.
				if(!game.table.bonusGlow.active){
					phase = 0;
					game.beginAiming();
					score += roundBonus;
					roundBonus = 0;
				}
				break;
			case 1:
				if(!game.table.foulBanner.active){
					phase = 0;
					// After a foul, the hit state is cleared and play goes to beginCueSetup
					// instead of beginAiming.
					resetHitCount();
					game.beginCueSetup();
				}
				break;
			}
			break;
		case 2:
			// Must run before the checks below, because it fills roundBonus, which decides whether
			// the bonus glow is shown.
			settleScore();
			// Order matters: clearing the rack takes priority even if the cue was also pocketed on
			// the same shot.
			if(game.ballPhysics.rack.allPocketed()){
				game.table.pulse.start(true);
				game.phase = 7;
				phase = 3;
			} else if(game.ballPhysics.cueStick.isPocketed()){
				game.table.foulBanner.start();
				game.phase = -1;
				phase = 1;
				CollisionSounds.queueFoul();
			} else if(roundBonus > 0){
				game.table.bonusGlow.start();
				game.phase = -1;
				phase = 2;
			} else {
				game.beginAiming();
			}
			// roundScore is banked in every branch, even on a foul, while roundBonus is added only
			// in the glow branch.
			score += roundScore;
			roundScore = 0;
			break;
			case 7:
				if(phase == 3 && !game.table.pulse.active){
					phase = 0;
					finishGame();
				}
				break;
			case 6:
				if(!game.table.openingBanner.active){
					phase = 0;
					game.beginAiming();
				}
				break;
		}
		// Refreshed every frame with banked score plus the current shot's points; roundBonus is
		// left out until it is banked.
		game.table.scoreHud.bonus = score + roundScore;
}

	@Override
	public void onBallPocket(Ball ball){
super.onBallPocket(ball);
	}

	@Override
	public void restart(){
		start();
	}

	@Override
	public void leave(){
		game.host.setScreen(game.host.menuScreen);
	}

	@Override
	public boolean advance(){
		restart();
		return true;
	}

	 void setupBallRack(){
		float pos_x = 11.298421F;
		float pos_y;
		int idx = 0;
		for(int row = 0; row < 5; row ++){
			// Each row starts 0.30725 (half of 0.6145) lower than the row before, so rows stay
			// centered on y 4.525; for example, row 2 holds balls at 3.910, 4.525 and 5.140.
			pos_y = 4.524955F - row * .30725F;
			for (int col = 0; col <= row; col ++){
				// idx runs from 0 to 14 (1+2+3+4+5 balls), so rack.balls and rackOrder must each
				// have at least 15 entries.
				game.ballPhysics.rack.balls[idx].respawn(pos_x, pos_y);
				game.ballPhysics.rack.balls[idx].type = Rack.rackOrder[idx];
				// Put to sleep so the racked balls stay still until something hits them.
				game.ballPhysics.rack.balls[idx].body.setAwake(false);
				pos_y += .6145F;
				idx ++;
			}
			pos_x += rackSpacing;
		}
		game.ballPhysics.rack.count = 15;
	}

	void startRound(){
		super.setupTable();
		rackReady = false;
		phase = 0;
		game.table.hud.setAngle(0.0F);
		game.ballPhysics.rack.clear();
		// The cue is launched at x 3.715, on the same y as the apex ball of the rack.
		game.ballPhysics.cueStick.launch(3.714932F, 4.524955F);
		setupBallRack();
		game.table.hud.setPower(2.0F);
		game.beginAiming();
		game.table.reset();
		game.table.openingBanner.reset();
		// Game phase 6 waits until openingBanner is hidden and then begins aiming.
		game.phase = 6;
	}

	 public void finishGame(){
		if(score > bestScore){
			bestScore = score;
		}
		int accuracy;
		// Guards against dividing by zero when no shot was taken; otherwise this is an integer
		// percentage, for example 7 hits in 9 shots gives 77.
		if(shotCount == 0){
			accuracy = 0;
		} else{
			accuracy = hitCount * 100 / shotCount;
		}
		// maxCombo starts at -1 and stores the combo before its increment, so adding 1 turns it
		// into a count: a single scoring shot reports 1.
		game.resultsPanel.startRecordMode(accuracy, maxCombo + 1, score, "scr_game.tex");
		SaveData.saveFile();
	}
}
