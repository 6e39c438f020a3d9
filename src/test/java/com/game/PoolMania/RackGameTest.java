package com.game.PoolMania;

import static org.junit.Assert.*;

import com.game.PoolMania.effects.ScoreHud;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.GameMode;
import com.game.PoolMania.physics.Ball;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rack game (menu button 2) and GameMode's scoring rules. */
@RunWith(RobolectricTestRunner.class)
public class RackGameTest {
    GameDriver d;
    GameScreen w;
    Ball[] rack;
    ScoreHud hud;

    @Before
    public void startRackGame() {
        d = new GameDriver();
        // Menu button 2 opens the rack game.
        d.tap(400, 352);
        Launcher.frames(1f);
        d.settle();
        w = d.world();
        rack = w.ballPhysics.rack.balls;
        hud = w.table.scoreHud;
        assertEquals(0, w.modeSwitcher.currentMode);
    }

    @Test
    public void pocketingABallScores() {
        d.pot(rack[0], 2);
        assertFalse(rack[0].body.isActive());
        assertEquals(100, hud.bonus); // the mode's first pot of a shot
        for (int i = 1; i < 15; i++) assertTrue(rack[i].body.isActive());
        assertEquals(0, w.phase);
    }

    @Test
    public void pottedCueBallIsAFoulWithBallInHand() {
        Ball cue = w.ballPhysics.cueStick.cueBall;
        // From this spot, a shot straight up at 0.6 power sinks the cue ball.
        d.place(cue, 7.966f, 1.3f);
        d.shoot(-0.5f * GameDriver.PI, 0.6f);
        d.settle();
        assertEquals(3, w.phase);
        assertFalse(cue.body.isActive());
        assertEquals(0, hud.bonus);
        // drag the ball in hand 36 px (one table unit) right and down from its spot, then tap it
        Launcher.drag(d.activity, 300, 300, 336, 336, 0.3f);
        d.tap(285, 241);
        assertEquals(0, w.phase);
        assertTrue(cue.body.isActive());
        // The offsets are checked with a tolerance of 1e-3 against the drag's 36 px.
        assertEquals(3.714932f + 1.0055455f, cue.getPosition().x, 1e-3f);
        assertEquals(4.524955f + 1.0055455f, cue.getPosition().y, 1e-3f);
    }

    @Test
    public void clearedRackResultsShowTheRackBestNotAStageBest() {
        CollectionProgress.slotValues[0] = 4200; // the stage the results panel last showed
        BasicMode.bestScore = 3000;
        for (int i = 0; i < 15; i++) d.pot(rack[i], 2);
        d.settle();
        assertTrue(w.resultsPanel.active);
        // Fifteen pots score 100, 200, 300, 400, 500 and then ten at 500, which is 6500, plus the
        // five-in-a-row bonus of 300: 6800.
        assertEquals(6800, BasicMode.bestScore); // the cleared rack's score beat 3000
        assertEquals(BasicMode.bestScore, GameDriver.get(w.resultsPanel, "bestScore"));
    }

    GameMode mode() { return (GameMode) GameDriver.get(w.modeSwitcher, "basicMode"); }

    int field(String name) { return (Integer) GameDriver.get(mode(), name); }

    /** Pockets the balls in this order as the table reports them, the first one being the aimed ball. */
    void pocket(Ball aimed, Ball... balls) {
        // The shot's aimed ball decides whether a pot counts as the aimed one.
        w.ballPhysics.shotTracker.targetBall = aimed;
        for (Ball b : balls) {
            b.pocket = 24;
            mode().onBallPocket(b);
        }
    }

    @Test
    public void pointsRiseWithTheComboToTheCapAndFiveInARowPaysOnce() throws Exception {
        // Points rise by 100 with the combo and cap at 500. The fifth pot in a row sets a 300
        // bonus that is paid once, not again at the sixth.
        int[] points = { 100, 200, 300, 400, 500, 500 };
        for (int k = 0; k < 6; k++) {
            int before = field("roundScore");
            pocket(rack[k], rack[k]);
            assertEquals(points[k], field("roundScore") - before);
            GameDriver.call(mode(), "settleScore");
            assertEquals(k + 1, field("combo"));
            assertEquals(k == 4 ? 300 : 0, field("roundBonus"));
        }
        assertEquals(6, field("hitCount"));
    }

    @Test
    public void multiHitReplacesThePendingBonusAndAPottedCueBallBreaksTheCombo() throws Exception {
        Ball cue = w.ballPhysics.cueStick.cueBall;
        pocket(rack[0], rack[1]); // not the aimed ball: 200 pending bonus
        GameDriver.call(mode(), "settleScore");
        assertEquals(200, field("roundBonus"));
        int before = field("roundScore");
        pocket(rack[2], rack[3], rack[4]); // two balls, neither aimed: 400 only
        assertEquals(200 + 300, field("roundScore") - before); // combo 1, then one earlier hit
        GameDriver.call(mode(), "settleScore");
        assertEquals(400, field("roundBonus"));
        assertEquals(2, field("combo"));
        before = field("roundScore");
        // The cue ball is reported first, so the combo is already reset when ball 6 scores 100.
        pocket(rack[5], cue, rack[5]); // the cue ball resets the combo before the next pot scores
        assertEquals(100, field("roundScore") - before);
        GameDriver.call(mode(), "settleScore");
        assertEquals(0, field("combo"));
        // Settling a shot with no pot clears both the combo and the pending bonus.
        GameDriver.call(mode(), "settleScore"); // a shot that pockets nothing
        assertEquals(0, field("combo"));
        assertEquals(0, field("roundBonus"));
        assertEquals(3, field("hitCount"));
    }
}
