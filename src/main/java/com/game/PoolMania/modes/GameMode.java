/*
 * Shared scoring base for the game modes. It holds the GameScreen, per-game counters and combo
 * state, and leaves restart, leave and advance to subclasses. During a shot, onBallPocket adds
 * points to roundScore through calcScore. When the shot settles, a subclass calls settleScore,
 * which updates the combo, sets roundBonus and resets hitsThisShot. start resets every counter
 * after setupTable, and addShot counts the shots used for accuracy.
 */
package com.game.PoolMania.modes;

import com.game.PoolMania.gameplay.CollisionSounds;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.Ball;

public abstract class GameMode {
	 final GameScreen game;
	 final int modeId;
	 /**
	  * Banked points; subclasses add roundScore, and later roundBonus, into this total.
	  */
	 int score;
	 int roundScore;
	 int roundBonus;
	 /**
	  * combo counts consecutive shots that pocketed at least one ball and no type 0 ball; maxCombo
	  * keeps the largest combo seen before its increment, and is -1 when there has been none.
	  */
	 int combo;
	 int maxCombo;
	 int hitsThisShot;
	 /**
	  * Set when a type 0 ball is pocketed during the shot; settleScore then breaks the combo.
	  */
	 boolean missed;
	 int shotCount;
	 int hitCount;
	 boolean multiHit;
	 boolean fiveCombo;
	 /**
	  * comboPending is set during a shot when a pocketed ball is not shotTracker's target;
	  * settleScore moves it into pendingBonus, worth 200 unless the shot was a multi-hit.
	  */
	 boolean pendingBonus;
	 boolean comboPending;
	 /**
	  * Grows by one for each shot that scores a hit; once a nextRandom(10) draw falls below it, a
	  * chime plays and it restarts.
	  */
	 int bonusCounter;
	
	 public static final int [] SCORES = { 100, 200, 300, 400, 500 };

public GameMode(GameScreen game, int modeId){
	this.game = game;
	this.modeId = modeId;
}

/**
 * The combo is clamped to 0..4 to pick a base score, plus 100 for each ball already pocketed this
 * shot. For example, combo 2 on the third ball (hits 2) gives 300 + 200 = 500, and combo 7 counts
 * as 4.
 */
private int calcScore(int combo, int hits){
	if (combo < 0){
		combo = 0;
	}
	if(combo >= 5){
		combo = 4;
	}
	return SCORES[combo] + SCORES[0] * hits;
}

public void start(){
	setupTable();
	game.table.setTableStyle(DigitRenderer.nextRandom(5));
	score = 0;
	roundScore = 0;
	roundBonus = 0;
	combo = 0;
	// Starts at -1 so that maxCombo + 1 reports 0 when no shot ever scored.
	maxCombo = -1;
	hitsThisShot = 0;
	missed = false;
	shotCount = 0;
	hitCount = 0;
	multiHit = false;
	fiveCombo = false;
	pendingBonus = false;
	comboPending = false;
	bonusCounter = 0;
}

public void update(float dt){
	switch(game.phase){
	case 2:
		// Uses 3 iterations only while a shot settles; setupTable sets 2.
		game.ballPhysics.setIterations(3);
		break;
	}
}

public void onBallPocket(Ball ball){
	game.table.popups.addSpark(ball, ball.pocket);
	// Any nonzero type scores; a type 0 ball scores nothing, resets the combo and marks the shot
	// as missed.
	if(ball.type != 0){
		// Uses hitsThisShot before its increment, so the first ball of a shot gets no per-ball
		// extra.
		int points = calcScore(combo, hitsThisShot);
		hitsThisShot ++;
		roundScore += points;
		if(!game.ballPhysics.shotTracker.isTarget(ball)){
			comboPending = true;
		}
		game.table.popups.addShot(ball.pocket, points, combo + 1);
	} else{
		game.table.popups.addFlash(ball.pocket, 1.0F);
		combo = 0;
		missed = true;
	}
}

public abstract void restart();

public abstract void leave();

public abstract boolean advance();

 void setupTable(){
	CollisionSounds.reset();
	game.ballPhysics.setIterations(2);
	game.ballPhysics.reset();
	game.ballPhysics.rack.clear();
	game.ballPhysics.cueStick.reset();
}

public void addShot(){
	shotCount ++;
}

public void resetHitCount(){
	missed = false;
	hitsThisShot = 0;
}

 void settleScore(){
	multiHit = false;
	fiveCombo = false;
	// Copies the shot's flag before clearing it, so the next shot starts with comboPending false.
	pendingBonus = comboPending;
	comboPending = false;
	roundBonus = 0;
	// The combo grows only on a shot that pocketed at least one ball and no type 0 ball, and
	// maxCombo is updated before the increment.
	if ((hitsThisShot == 0) || missed){
		combo = 0;
	} else {
		if(maxCombo < combo){
			maxCombo = combo;
		}
		combo ++;
	}
	// Only a combo of exactly 5 adds 300; higher combos do not repeat it.
	if(combo == 5){
		fiveCombo = true;
		roundBonus += 300;
	}
	if(hitsThisShot > 0){
		hitCount ++;
		if(DigitRenderer.nextRandom(10) < bonusCounter){
			CollisionSounds.queueChime();
			bonusCounter = 0;
		}
		bonusCounter ++;
	}
	// Two or more balls in one shot add 400 and cancel the pending 200; for example, reaching
	// combo 5 with two balls gives 300 + 400 = 700.
	if(hitsThisShot > 1){
		multiHit = true;
		roundBonus += 400;
	}
	if(multiHit){
		pendingBonus = false;
	}
	if(pendingBonus){
		roundBonus += 200;
	}
	if(roundBonus > 0){
		CollisionSounds.queueBonus();
	}
	// Cleared so that the next shot's calcScore starts with no per-ball extra.
	hitsThisShot = 0;
}
}
