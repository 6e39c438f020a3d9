package com.game.PoolMania.modes;

import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.SaveData;

/**
 * The timed game: BasicMode's rack against a clock that runs while the rack is in play (not during
 * the opening banner, game phase 6, nor once the rack is cleared, phase 7). A shot that pockets a
 * ball is a hit, any other a miss. The best score is kept with its time.
 */
public class LevelScene extends BasicMode {
	public static int bestScore, bestMinutes, bestSeconds, timeMinutes, timeSeconds;
	float clock;

	public LevelScene(GameScreen game, int modeId) {
		super(game, modeId);
	}

	@Override
	public void start() {
		// Reset before super.start, so a restart begins at 0:00.
		clock = 0;
		super.start();
	}

	@Override
	public void update(float dt) {
		// The cleared rack ends under the ring banner, whose sprite heads the timed results panel.
		if (game.phase == 7) {
			// Results wait for the ring banner to finish; setting phase to 0 keeps finishGame from
			// running twice.
			if (phase == 3 && !game.table.ring.active) {
				phase = 0;
				finishGame();
			}
			return;
		}
		if (game.phase != 6) {
			clock += dt;
		}
		super.update(dt);
		if (game.phase == 7) {
			// This runs only on the frame the rack is cleared, because later frames return above,
			// so the banner starts once.
			game.table.pulse.reset();
			game.table.ring.start(true);
		}
		// Example: a clock of 125.7 gives 2 minutes and 5 seconds.
		timeMinutes = (int) clock / 60;
		timeSeconds = (int) clock % 60;
		// Mode 1's HUD panel draws these two as mm:ss.
		game.table.scoreHud.shotsLeft = timeMinutes;
		game.table.scoreHud.pocketed = timeSeconds;
	}

	@Override
	public void finishGame() {
		if (score > bestScore) {
			bestScore = score;
			bestMinutes = timeMinutes;
			bestSeconds = timeSeconds;
		}
		// With no shots, accuracy is 0 instead of a division by zero; 7 hits in 10 shots give 70.
		int accuracy = shotCount == 0 ? 0 : hitCount * 100 / shotCount;
		game.resultsPanel.startHitMode(accuracy, maxCombo + 1, hitCount, shotCount - hitCount, score, "scr_game.tex");
		SaveData.saveFile();
	}
}
