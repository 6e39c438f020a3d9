/*
 * Plays puzzle levels through GameDriver and checks the rules applied to them. These cover how
 * many shots each kind of shot leaves, what a cleared or lost level stores and saves, how the star
 * tier follows the score, and how pocket covers, marked pockets and obstacle balls change a shot.
 * Each test starts on world 1's stage page with its first fifteen levels unlocked. startLevel
 * picks a level by its grid button and settles the table, and the shots left are read from the
 * HUD's combo field.
 */
package com.game.PoolMania;

import static org.junit.Assert.*;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.objects.BallManager;
import com.game.PoolMania.physics.Ball;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Puzzle levels from the stage page (menu button 0, world 1), PuzzleMode's shot accounting and star tiers. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleGameTest {
    GameDriver d;
    GameScreen w;
    Ball[] rack;

    @Before
    public void openStagePage() {
        d = new GameDriver();
        CollectionProgress.groupCaps[0] = 15; // the first page of world 1 unlocked
        // Menu button 0 opens world select and (400, 260) opens world 1's stage page, with a
        // second of frames after each tap.
        d.tap(400, 179);
        Launcher.frames(1f);
        d.tap(400, 260);
        Launcher.frames(1f);
    }

    void startLevel(int button) {
        // The buttons form a grid five wide, 146 px apart across and 114 px apart down. For
        // example, button 7 is at (400, 251), in column 2 of the second row.
        d.tap(108 + 146 * (button % 5), 137 + 114 * (button / 5));
        Launcher.frames(1f);
        d.settle();
        w = d.world();
        rack = w.ballPhysics.rack.balls;
        assertEquals(button + 1, w.table.scoreHud.lives); // shown as 1-(button+1)
    }

    int shots() { return w.table.scoreHud.combo; }

    void shootFrom(float x, float y, float angle, float fill) {
        d.place(w.ballPhysics.cueStick.cueBall, x, y);
        d.shoot(angle, fill);
        d.settle();
    }

    @Test
    public void clearingALevelStoresScoreAndStarsAndSaves() {
        startLevel(1);
        for (int i = 0; i < 14; i++) d.pot(rack[i], 0);
        assertTrue(w.resultsPanel.active);
        assertTrue(CollectionProgress.collected[1]);
        // The stored score is the bonus plus 1000 per shot left; a bonus of 300 with 12 shots left
        // would store 12300. After reset, loadFile brings back the score, the three stars and the
        // collected flag from the save.
        int total = w.table.scoreHud.bonus + 1000 * shots();
        assertEquals(total, CollectionProgress.slotValues[1]);
        assertEquals(3, CollectionProgress.slotMarks[1]);
        CollectionProgress.reset();
        SaveData.loadFile();
        assertEquals(total, CollectionProgress.slotValues[1]);
        assertEquals(3, CollectionProgress.slotMarks[1]);
        assertTrue(CollectionProgress.collected[1]);
    }

    @Test
    public void runningOutOfShotsLoses() {
        startLevel(1);
        // A soft shot to the left from 2.3, 4.47 hits nothing. At two shots per miss, seven misses
        // use up all fourteen shots.
        for (int i = 0; i < 7; i++) shootFrom(2.3f, 4.47f, GameDriver.PI, 0.2f); // misses, two shots each
        assertEquals(0, shots());
        assertTrue(w.resultsPanel.active);
        assertFalse(CollectionProgress.collected[1]);
        assertEquals(0, CollectionProgress.slotValues[1]);
    }

    @Test
    public void shotAccounting() {
        startLevel(1);
        assertEquals(14, shots());
        DigitRenderer.random.setSeed(23); // the roaming bonus comes up at the bottom left pocket after this shot
        d.pot(rack[0], 0);
        assertEquals("a pot gives the shot back", 14, shots());
        assertEquals(26, GameDriver.get(w.ballPhysics.ballController.cue, "slot"));
        d.pot(rack[1], 4);
        assertEquals("a pot into the bonus pocket gives one more", 15, shots());
        shootFrom(8f, 4.47f, 0, 0.3f);
        assertEquals("a hit that pots nothing costs one", 14, shots());
        shootFrom(2.3f, 4.47f, GameDriver.PI, 0.2f);
        assertEquals("a miss costs two", 12, shots());
        int score = w.table.scoreHud.bonus;
        d.place(w.ballPhysics.cueStick.cueBall, 7.45f, 3.5f);
        // The cue ball follows ball 4 into the pocket, so the shot is a foul. Phase -1 is awaited
        // while the cue ball is off the table, and ball 4 is checked to have moved.
        d.shoot(-0.5f * GameDriver.PI, 0.6f); // glances off ball 4 at 6.87,2.60 into the top pocket
        GameDriver.until(() -> w.phase == -1);
        assertFalse(w.ballPhysics.cueStick.cueBall.body.isActive());
        assertNotEquals(2.597659f, rack[3].getPosition().y, 0.1f);
        // Settling the foul costs two shots, adds no bonus and puts both the cue ball and ball 4
        // back where they stood before the shot.
        d.settle();
        assertEquals("a foul costs two", 10, shots());
        assertEquals(score, w.table.scoreHud.bonus);
        assertEquals(7.45f, w.ballPhysics.cueStick.cueBall.getPosition().x, 1e-4f);
        assertEquals(3.5f, w.ballPhysics.cueStick.cueBall.getPosition().y, 1e-4f);
        assertEquals(6.8712273f, rack[3].getPosition().x, 1e-4f);
        assertEquals(2.597659f, rack[3].getPosition().y, 1e-4f);
    }

    @Test
    public void starTiersAreThirdsOfTheTargetAndOnlyRise() {
        // The score is 1000 per shot left plus the bonus. 4665 is below the first tier of 14000 /
        // 3 = 4666, and each tier is reached exactly at 4666, 9332 and 13998. The last case scores
        // 5000 after three stars, and both the stars and the stored 13998 stay in place.
        w = d.world(); // level 1: target 14000, tiers at 4666, 9332 and 13998
        int[][] cases = { { 4, 665, 0, 4665 }, { 4, 666, 1, 4666 }, { 9, 332, 2, 9332 }, { 13, 998, 3, 13998 }, { 0, 5000, 3, 13998 } };
        for (int[] c : cases) {
            w.resultsPanel.startLevel(0, 1, 0, 0, c[0], c[1], "scr_game.tex"); // each shot left adds 1000
            assertEquals(c[2], CollectionProgress.slotMarks[1]);
            assertEquals(c[3], CollectionProgress.slotValues[1]);
        }
    }

    @Test
    public void extrasActOnTheShot() {
        startLevel(4); // a cover on the top right pocket, a roaming mark from the bottom right one
        d.pot(rack[0], 1);
        assertTrue("the covered pocket takes no ball", rack[0].body.isActive());
        assertEquals(8, shots());
        BallManager extras = w.ballPhysics.ballController;
        // Finds the first pocket marker that is active and whose state is not 1. The assertion
        // after the loop makes sure it is not pocket 1, the covered one used above.
        int mark = 0;
        for (Object m : (Object[]) GameDriver.get(extras, "pockets")) {
            if ((Boolean) GameDriver.get(m, "active") && (Integer) GameDriver.get(m, "state") != 1) break;
            mark++;
        }
        assertNotEquals(1, mark);
        d.pot(rack[1], mark);
        assertFalse(rack[1].body.isActive());
        assertEquals("a ball in the marked pocket costs two and scores nothing", 6, shots());
        assertEquals(0, w.table.scoreHud.bonus);

        w.modeSwitcher.startPuzzleLevel(11); // the stage page's entry: an obstacle ball at 7.93,4.47
        d.settle();
        com.game.PoolMania.objects.Ball obstacle = extras.balls[0];
        assertEquals(1, extras.ballCount);
        assertTrue(obstacle.isActive());
        assertEquals(7.9326367f, obstacle.getPosition().x, 1e-4f);
        // The shot goes left at the obstacle from 10, 4.47. The shot count shows it was treated as
        // a hit, and the obstacle ends up pushed to the left.
        shootFrom(10f, 4.47f, GameDriver.PI, 0.3f);
        assertEquals("hitting it is a hit, not a miss", 14, shots());
        assertTrue(obstacle.getPosition().x < 7.9f);
    }
}
