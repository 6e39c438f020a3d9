/*
 * Drives the activity through its menus the way Launcher does, using taps in game coordinates and
 * idle time on the main looper, and checks where each button leads and what gets saved. start
 * rebuilds the activity and sets the static audio flags, hint and rate flags and scores back to
 * known values. Tests that need the menu first idle 3.5 s past the logo. Saved state is checked by
 * changing the values in memory and then calling SaveData.loadFile, which passes only if the
 * expected values were written to the file.
 */
package com.game.PoolMania;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.MoreGames.API.AdController;
import com.MoreGames.API.AdRegistry;
import com.MoreGames.API.Interstitial;
import com.MoreGames.API.MoreGames;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.gameplay.SaveData;
import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.modes.BasicMode;
import com.rabbit.gbd.Engine;

import java.io.File;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The jobs of the menus, pause, help, toggles, more games, rate prompt, exit and ads, driven as the launcher drives main. */
@RunWith(RobolectricTestRunner.class)
public class MenuFlowTest {
    /**
     * Set by the exit-blocking security manager in the Back-on-menu test.
     */
    static boolean exited;
    ActivityController<main> host;
    com.game.PoolMania.engine.GameController game;
    GameScreen world;

    @Before
    public void start() {
        // host is non-null here only when a test calls start again itself, as the rate prompt loop
        // does.
        if (host != null) host.pause(); // stops the old activity's frames
        Engine.audio.setMusicEnabled(true);
        Engine.audio.setSoundEnabled(true);
        // With hintPending true, the first visit to the game opens help, and with rateAnswered
        // false the rate prompt can appear. Tests that do not want help clear hintPending again.
        DigitRenderer.hintPending = true;
        DigitRenderer.rateAnswered = false;
        BasicMode.bestScore = 0;
        GameController.moreGamesShown = false;
        // setup runs create, start and resume, so the controller and its world exist once it
        // returns.
        host = Robolectric.buildActivity(main.class).setup();
        game = GameController.game;
        world = game.world;
    }

    /**
     * currentScreen is not public, so GameDriver reads it by name.
     */
    Object screen() throws Exception { return GameDriver.get(game, "currentScreen"); }

    void tap(float x, float y) { Launcher.drag(host.get(), x, y, x, y, 0.1f); }

    void back() {
        Launcher.key(host.get(), KeyEvent.ACTION_DOWN);
        Launcher.key(host.get(), KeyEvent.ACTION_UP);
    }

    /** From the menu into the rack game, past its opening banner. */
    void rackGame() {
        // (400, 352) is the rack game's menu button, and the 1.5 s wait lets its opening banner
        // finish.
        tap(400, 352);
        Launcher.frames(1.5f);
    }

    @Test
    public void launchShowsLogoThenMenu() throws Exception {
        assertSame(game.logoScreen, screen());
        assertEquals("scr_logo.tex", Engine.transition.texture);
        // At 2.2 s the logo is still up but the sprite sheet has already been set; by 2.8 s the
        // menu has replaced the logo and the save file exists.
        Launcher.frames(2.2f);
        assertSame(game.logoScreen, screen());
        assertEquals("image/sprite.act", Engine.transition.sheet);
        Launcher.frames(0.6f);
        assertSame(game.menuScreen, screen());
        assertEquals("scr_menu_first.tex", Engine.transition.texture);
        assertTrue(new File(host.get().getFilesDir(), "PoolMania.ini").exists());
    }

    @Test
    public void helpClosesBackWhereItWasOpened() throws Exception {
        Launcher.frames(3.5f);
        rackGame(); // the first visit to the game opens help (2)
        assertTrue(world.hintPanel.active);
        // A tap in the middle of the help panel closes it and returns to wherever it was opened
        // from: the game, the pause menu or the menu.
        tap(400, 240);
        assertFalse(world.hintPanel.active);
        assertFalse(world.pauseMenu.visible);
        assertSame(world, screen());
        tap(760, 440); // pause button
        Launcher.frames(0.3f);
        tap(564, 420); // help in the pause menu (1)
        Launcher.frames(0.3f);
        assertTrue(world.hintPanel.active);
        tap(400, 240);
        Launcher.frames(0.3f);
        assertFalse(world.hintPanel.active);
        assertTrue(world.pauseMenu.visible);
        // Leaving from the pause menu returns to the main menu. Help opened from the menu shows
        // the world screen with only help open, and closing it goes straight back to the menu.
        tap(430, 335); // leave
        Launcher.frames(0.5f);
        assertSame(game.menuScreen, screen());
        tap(533, 440); // help on the menu (0)
        Launcher.frames(0.5f);
        assertSame(world, screen());
        assertTrue(world.hintPanel.active);
        tap(400, 240);
        assertSame(game.menuScreen, screen());
    }

    @Test
    public void pauseResumesRestartsAndLeaves() throws Exception {
        DigitRenderer.hintPending = false;
        Launcher.frames(3.5f);
        rackGame();
        Launcher.frames(1.5f);
        assertEquals(0, world.phase);
        tap(760, 440);
        Launcher.frames(0.3f);
        assertTrue(world.pauseMenu.visible);
        tap(430, 160); // resume
        Launcher.frames(0.3f);
        assertFalse(world.pauseMenu.visible);
        back(); // Back in the game pauses
        Launcher.frames(0.3f);
        assertTrue(world.pauseMenu.visible);
        tap(430, 245); // restart: a new rack opens with its banner (phase 6)
        Launcher.frames(0.3f);
        assertFalse(world.pauseMenu.visible);
        assertEquals(6, world.phase);
        Launcher.frames(1.5f);
        // Pausing and resuming the activity leaves the game paused with its menu open.
        host.pause();
        host.resume();
        Launcher.frames(0.3f);
        assertTrue(world.pauseMenu.visible);
        tap(430, 335); // leave
        Launcher.frames(0.5f);
        assertSame(game.menuScreen, screen());
    }

    @Test
    public void menuTogglesFlipTheFlagsAndAreSaved() {
        Launcher.frames(3.5f);
        // (400, 440) toggles music and (267, 440) toggles sound.
        tap(400, 440);
        assertFalse(Engine.audio.isMusicEnabled());
        tap(400, 440);
        assertTrue(Engine.audio.isMusicEnabled());
        tap(267, 440);
        assertFalse(Engine.audio.isSoundEnabled());
        rackGame(); // the first visit to the game saves
        // Both flags are set the opposite way before reloading, so the saved music on and sound
        // off can only come from the file.
        Engine.audio.setMusicEnabled(false);
        Engine.audio.setSoundEnabled(true);
        SaveData.loadFile();
        assertTrue(Engine.audio.isMusicEnabled());
        assertFalse(Engine.audio.isSoundEnabled());
    }

    @Test
    public void moreGamesOpensThroughTheHandler() {
        Launcher.frames(3.5f);
        Interstitial ad = GameController.interstitialAds;
        ad.a(true);
        // (750, 440) is the more-games button; its intent is read back from Robolectric's record
        // of started activities.
        tap(750, 440);
        Intent i = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MoreGames.class.getName(), i.getComponent().getClassName());
        assertTrue(GameController.moreGamesShown);
        assertFalse(ad.e());
        // Pausing the activity pauses the interstitial, and the resume after the more-games screen
        // clears both that pause and moreGamesShown.
        host.pause();
        assertTrue(ad.paused);
        host.resume(); // back from MoreGames: the interstitial resumes once
        assertFalse(ad.paused);
        assertFalse(GameController.moreGamesShown);
    }

    @Test
    public void ratePromptAnswersAreActedOnAndSaved() throws Exception {
        // Answers 0, 1 and 2 are rate, later and never. Each round after the first deletes the
        // save the last answer wrote and rebuilds the activity, so the prompt can be asked again.
        for (int answer = 0; answer < 3; answer++) {
            if (answer > 0) {
                new File(host.get().getFilesDir(), "PoolMania.ini").delete(); // the answer before is saved there
                start();
            }
            Launcher.frames(3.5f);
            DigitRenderer.hintPending = false;
            for (int s = 0; s < 20; s++) CollectionProgress.collect(s, false);
            rackGame();
            world.resultsPanel.startLevel(0, 20, 0, 0, 0, 100, "scr_game.tex"); // a puzzle level's results
            Launcher.frames(0.6f);
            Object prompt = GameDriver.get(world.resultsPanel, "ratePrompt");
            assertTrue((Boolean) GameDriver.get(prompt, "active"));
            // The answer buttons sit 175 px apart, at x 250, 425 and 600. Only rate starts an
            // activity, with the market URI for the game's package.
            tap(250 + 175 * answer, 360); // rate, later, never
            assertFalse((Boolean) GameDriver.get(prompt, "active"));
            Intent market = shadowOf(host.get()).getNextStartedActivity();
            assertEquals(answer == 0 ? "market://details?id=com.game.PoolMania" : null,
                    market == null ? null : market.getDataString());
            // Showing the results again must not bring the prompt back, whatever the answer was.
            world.resultsPanel.startLevel(0, 20, 0, 0, 0, 100, "scr_game.tex"); // asked once only
            Launcher.frames(0.6f);
            assertFalse((Boolean) GameDriver.get(prompt, "active"));
            // Rate and never are stored as answered and later is not. rateAnswered is set to the
            // opposite before loading, so the assertion passes only if the file holds the expected
            // value.
            boolean answered = answer != 1;
            DigitRenderer.rateAnswered = !answered;
            SaveData.loadFile();
            assertEquals(answered, DigitRenderer.rateAnswered);
        }
    }

    @Test
    public void backOnTheMenuSavesThenExits() {
        Launcher.frames(3.5f);
        // A new best score is set just before Back. Reading it back after the exit shows that Back
        // on the menu saves before it calls System.exit.
        BasicMode.bestScore = 4321;
        exited = false;
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { exited = true; throw new SecurityException(); }
        });
        try {
            back();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(exited);
        BasicMode.bestScore = 0;
        SaveData.loadFile();
        assertEquals(4321, BasicMode.bestScore);
    }

    @Test
    public void adCallsReachTheStandIns() {
        AdController ads = GameController.adManager;
        String[] ids = {"YOUR_AD_ID", "YOUR_AD_ID_2", "YOUR_AD_KEY_3"};
        for (int type = 1; type <= 3; type++) {
            // Each request type from 1 to 3 reaches the ad controller with its own id string. The
            // three failures counted next are the answers to these requests.
            AdRegistry.listener.requestAd(type);
            assertEquals(ids[type - 1], ads.lastId);
            assertEquals(type, ads.lastType);
        }
        assertEquals(3, ads.failed); // the "no ad" answers come back through main
        Launcher.frames(3.5f);
        Interstitial ad = GameController.interstitialAds;
        ad.a(true);
        // Pausing the activity pauses the ad controller, and resuming clears that pause.
        host.pause();
        assertTrue(ads.paused);
        assertFalse(ad.e());
        host.resume();
        assertFalse(ads.paused);
        Launcher.frames(0.1f);
        assertTrue(ad.e()); // shown again on the next frame
        DigitRenderer.hintPending = false;
        rackGame();
        assertTrue(ad.enabled);
        // Record-mode results refresh the ads exactly once.
        world.resultsPanel.startRecordMode(50, 2, 1000, "scr_game.tex");
        Launcher.frames(0.5f);
        assertEquals(1, ads.refreshCount);
    }

    @Test
    public void lockedWorldsAndStagesTakeNoTaps() throws Exception {
        Launcher.frames(3.5f);
        // groupCaps holds how many stages of each world are open: four in world 1 and none in
        // world 2.
        CollectionProgress.groupCaps[0] = 4; // levels 1 to 4 open
        CollectionProgress.groupCaps[1] = 0; // world 2 locked
        tap(400, 180);
        Launcher.frames(0.7f);
        assertSame(game.stageSelect, screen());
        // (776, 240) and (24, 240) are the right and left arrows. Tapping the locked world 2 at
        // (400, 260) keeps the world page up, while world 1 opens its stage page.
        tap(776, 240); // arrow to world 2
        Launcher.frames(1f);
        tap(400, 260);
        Launcher.frames(0.7f);
        assertEquals("scr_menu_selworld.tex", Engine.transition.texture);
        tap(24, 240); // back to world 1
        Launcher.frames(1f);
        tap(400, 260);
        Launcher.frames(0.7f);
        assertEquals("scr_menu_selstage.tex", Engine.transition.texture);
        // Stage buttons are 146 px apart, so level 4 sits at x 546 and level 5 at x 692. Level 5
        // is past the cap and is ignored, while level 4 opens the game in mode 2.
        tap(692, 140); // level 5: past the cap
        Launcher.frames(0.7f);
        assertSame(game.stageSelect, screen());
        tap(546, 140); // level 4
        Launcher.frames(0.7f);
        assertSame(world, screen());
        assertEquals(2, world.modeSwitcher.currentMode);
        assertEquals(3, CollectionProgress.total);
    }
}
