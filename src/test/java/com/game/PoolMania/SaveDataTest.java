/*
 * Checks that collection progress and best results survive a save and a relaunch, and pins
 * CollectionProgress's rules. Each collected slot raises its group's cap from 3, and a load raises
 * caps below 3 and recounts. An unreadable file is reset and rewritten, and completing a group
 * sends one counter report, caught in the ac stub's lastUrl. All of this sits in static fields, so
 * launch clears them after main has started.
 */
package com.game.PoolMania;

import static org.junit.Assert.*;

import com.MoreGames.API.ac;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.LevelScene;
import com.game.PoolMania.screen.BonusUnlockMenu;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** PoolMania.ini, CollectionProgress and the rate prompt's conditions. */
@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
    /**
     * Started anew for each test; its files directory holds PoolMania.ini, which SaveData reads
     * and writes.
     */
    ActivityController<main> host;
    File file;

    @Before
    public void launch() {
        host = Robolectric.buildActivity(main.class).setup(); // the logo reads (and first writes) the file
        file = new File(host.get().getFilesDir(), "PoolMania.ini");
        // Cleared after setup, as the launch loads the saved file into these statics; each test
        // starts with nothing collected and the prompt unanswered.
        CollectionProgress.reset();
        DigitRenderer.rateAnswered = false;
    }

    @Test
    public void progressAndBestsAreReadBackAtLaunch() {
        // Groups hold 30 slots each, so slot 31 is in group 1; collecting it takes that cap from 3
        // to 4 and the count to 1.
        CollectionProgress.collect(31, false);
        CollectionProgress.slotValues[31] = 5000;
        CollectionProgress.slotMarks[31] = 2;
        CollectionProgress.total = 31;
        BasicMode.bestScore = 900;
        LevelScene.bestScore = 700;
        LevelScene.bestMinutes = 1;
        LevelScene.bestSeconds = 5;
        host.get().getApplicationInfo().targetSdkVersion = 34; // as on a newer platform target
        SaveData.saveFile();
        // Cleared before the relaunch, so the asserts pass only if the values come back from the
        // file.
        CollectionProgress.reset();
        BasicMode.bestScore = LevelScene.bestScore = LevelScene.bestMinutes = LevelScene.bestSeconds = 0;
        host.pause();
        Robolectric.buildActivity(main.class).setup();
        assertTrue(CollectionProgress.collected[31]);
        assertEquals(4, CollectionProgress.groupCaps[1]);
        assertEquals(1, CollectionProgress.groupCounts[1]);
        assertEquals(5000, CollectionProgress.slotValues[31]);
        assertEquals(2, CollectionProgress.slotMarks[31]);
        assertEquals(31, CollectionProgress.total);
        assertEquals(900, BasicMode.bestScore);
        assertEquals(700, LevelScene.bestScore);
        assertEquals(1, LevelScene.bestMinutes);
        assertEquals(5, LevelScene.bestSeconds);
    }

    @Test
    public void loadRaisesEachCapBelowThreeAndRecounts() {
        // Caps for groups 0 to 5: after the load, -5, 0, 2 and 1 become 3, while 3 and 40 stay.
        int[] caps = {-5, 0, 2, 3, 40, 1};
        System.arraycopy(caps, 0, CollectionProgress.groupCaps, 0, 6);
        // Slots 30 to 35 are six collected slots of group 1, whose cap of 0 the load raises to 3.
        for (int s = 30; s < 36; s++) CollectionProgress.collected[s] = true;
        SaveData.saveFile();
        CollectionProgress.reset();
        SaveData.loadFile();
        assertArrayEquals(new int[] {3, 3, 3, 3, 40, 3}, CollectionProgress.groupCaps);
        assertEquals(3, CollectionProgress.groupCounts[1]); // six collected, held to the cap
    }

    @Test
    public void unreadableFileIsResetAndRewritten() throws Exception {
        // Ten zero bytes give a file the load cannot read.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        CollectionProgress.groupCaps[0] = 9;
        CollectionProgress.collected[0] = true;
        SaveData.loadFile();
        assertEquals(3, CollectionProgress.groupCaps[0]);
        assertFalse(CollectionProgress.collected[0]);
        // The reset state is written back at full size: 80 + 24 + 1620 = 1724 bytes.
        assertEquals(20 * 4 + 6 * 4 + 180 * 9, file.length());
    }

    @Test
    public void collectCountsEachSlotOnceAndReportsMilestones() {
        CollectionProgress.collect(45, false);
        // Collecting slot 45 a second time changes neither cap nor count.
        CollectionProgress.collect(45, false);
        assertEquals(4, CollectionProgress.groupCaps[1]);
        assertEquals(1, CollectionProgress.groupCounts[1]);
        String[] reports = {"cust1", "cust2", "cust3"};
        for (int g = 0; g < 3; g++) {
            // Cleared per group, so the assert sees only the report that completing group g sent:
            // group 0 gives cust1, group 1 cust2, group 2 cust3.
            ac.lastUrl = null;
            for (int s = 0; s < 30; s++) {
                if (g * 30 + s != 45) CollectionProgress.collect(g * 30 + s, false);
            }
            assertTrue(ac.lastUrl, ac.lastUrl.contains(reports[g]));
        }
        assertEquals(33, CollectionProgress.groupCaps[0]);
        assertEquals(30, CollectionProgress.groupCounts[0]);
        ac.lastUrl = null;
        // The 29 slots 90 to 118 of group 3 bring a report containing adbuild; the 30th, slot 119,
        // brings none.
        for (int s = 90; s < 119; s++) CollectionProgress.collect(s, false);
        assertTrue(ac.lastUrl.contains("adbuild"));
        ac.lastUrl = null;
        CollectionProgress.collect(119, false);
        assertNull(ac.lastUrl);
        CollectionProgress.reset();
        assertEquals(3, CollectionProgress.groupCaps[0]);
        assertEquals(0, CollectionProgress.groupCounts[0]);
        assertFalse(CollectionProgress.collected[45]);
    }

    @Test
    public void recountHoldsCountsToTheCapsAndSkipsGroupSix() {
        // Ten group 0 slots against a cap of 7 give a count of 7; slot 150 lies in group 5, whose
        // count of 9 the recount leaves alone.
        for (int s = 0; s < 10; s++) CollectionProgress.collected[s] = true;
        CollectionProgress.collected[150] = true;
        CollectionProgress.groupCaps[0] = 7;
        CollectionProgress.groupCounts[5] = 9;
        CollectionProgress.recount();
        assertEquals(7, CollectionProgress.groupCounts[0]);
        assertEquals(9, CollectionProgress.groupCounts[5]);
    }

    @Test
    public void ratePromptNeedsTwentyLevelsAndPlayTime() {
        BonusUnlockMenu prompt = new BonusUnlockMenu();
        for (int s = 0; s < 19; s++) CollectionProgress.collect(s, false);
        assertFalse(prompt.isUnlocked());
        CollectionProgress.collect(19, false);
        assertTrue(prompt.isUnlocked()); // exactly 20 levels opens it at once
        CollectionProgress.collect(20, false);
        // With 21 levels and progress reset to 0, the prompt waits for progress: 1199 keeps it
        // closed, 1200 opens it.
        BonusUnlockMenu.unlockProgress = 0;
        BonusUnlockMenu.addProgress(1199);
        assertFalse(prompt.isUnlocked());
        BonusUnlockMenu.addProgress(1);
        assertTrue(prompt.isUnlocked());
        // Progress stops at 2400, so 1200 plus 5000 is held there.
        BonusUnlockMenu.addProgress(5000);
        assertEquals(2400f, BonusUnlockMenu.unlockProgress, 0f);
        DigitRenderer.rateAnswered = true; // answered before
        assertFalse(prompt.isUnlocked());
    }
}
