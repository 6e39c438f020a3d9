/*
 * Plays the timed mode from the menu through GameDriver: a tap at (400, 264) starts it, the clock
 * runs, one soft shot misses, and then all 15 rack balls are potted. The results panel must then
 * show 15 hits, 1 miss and the HUD's score, and that score and the elapsed time become
 * LevelScene's bests.
 */
package com.game.PoolMania;

import static org.junit.Assert.*;

import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.modes.LevelScene;
import com.game.PoolMania.physics.Ball;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timed game (menu button 1). */
@RunWith(RobolectricTestRunner.class)
public class TimedGameTest {
    @Test
    public void clearingTheRackEndsTheClockWithHitsMissesAndTime() {
        GameDriver d = new GameDriver();
        d.tap(400, 264);
        Launcher.frames(1f);
        d.settle();
        GameScreen w = d.world();
        assertEquals(1, w.modeSwitcher.currentMode);
        Launcher.frames(2f);
        assertTrue(LevelScene.timeSeconds >= 2);
        // In this mode the HUD's pocketed field follows the clock's seconds.
        assertEquals(LevelScene.timeSeconds, w.table.scoreHud.pocketed);
        // a soft shot that reaches no ball is a miss, then each rack ball is potted
        d.shoot(GameDriver.PI, 0.2f);
        d.settle();
        Ball[] rack = w.ballPhysics.rack.balls;
        for (int i = 0; i < 15; i++) d.pot(rack[i], 2);
        d.settle();
        assertTrue(w.resultsPanel.active);
        assertEquals(15, GameDriver.get(w.resultsPanel, "hitCount"));
        assertEquals(1, GameDriver.get(w.resultsPanel, "missCount"));
        int score = w.table.scoreHud.bonus;
        // 6800 in all: the first four pots score 100 to 400, the other eleven 500 each, plus 300.
        assertEquals(100 + 200 + 300 + 400 + 500 * 11 + 300, score); // combo points, five in a row once
        assertEquals(score, GameDriver.get(w.resultsPanel, "score"));
        assertTrue(LevelScene.timeSeconds + 60 * LevelScene.timeMinutes > 2);
        assertEquals(score, LevelScene.bestScore);
        assertEquals(LevelScene.timeMinutes, LevelScene.bestMinutes);
        assertEquals(LevelScene.timeSeconds, LevelScene.bestSeconds);
    }
}
