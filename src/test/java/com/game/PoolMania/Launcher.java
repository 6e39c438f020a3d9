/*
 * Plays a text script against the game under Robolectric and prints a snapshot of the game after
 * every step. run builds and starts the activity, then turns each script line into touches, Back
 * presses, lifecycle calls or idle time on the main looper, which is what moves the game's frames
 * on. drag and key idle the looper afterwards so a step takes effect before show reads the state.
 * show reads the current screen by reflection, the HUD and balls when that screen is the game
 * world, the sound flags, progress, best scores and every activity the game started. A security
 * manager turns System.exit into a flag so the run can stop after the step that exited.
 */
package com.game.PoolMania;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.PoolMania.layout.CollectionProgress;
import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.LevelScene;
import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.PhysicsWorld;
import com.rabbit.gbd.Engine;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's launcher, not a test: Robolectric hosts the activity main, the engine stand-in runs its
 * frames, and the script named by -Dscript feeds taps, drags, Back, pause, resume and waits. After each
 * step it prints what a player would see. Run: mvn -B -q test -Dtest=Launcher -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Set by the security manager when the game calls System.exit; volatile so a write from any
     * thread is seen by the step loop.
     */
    static volatile boolean exited;

    @Test
    public void run() throws Exception {
        // checkPermission is left empty so every other permission is granted. checkExit throws
        // instead of stopping the JVM, so the game's exit unwinds as an exception and the loop
        // sees exited after the step.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { exited = true; throw new SecurityException("System.exit(" + status + ")"); }
        });
        try {
            ActivityController<main> host = Robolectric.buildActivity(main.class).setup();
            show("start", host.get());
            for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
                // Everything from '#' on is dropped, so a blank or comment-only line splits to a
                // single empty word and is skipped. For example, "drag 100 200 300 200 # aim"
                // gives drag, 100, 200, 300 and 200, with the default 0.3 s.
                String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
                if (w[0].isEmpty()) continue;
                switch (w[0]) {
                    case "wait": frames(Float.parseFloat(w[1])); break;
                    // A tap is a drag that starts and ends on the same point over 0.1 s, which
                    // gives six 16 ms move steps.
                    case "tap": drag(host.get(), num(w, 1), num(w, 2), num(w, 1), num(w, 2), 0.1f); break;
                    case "drag": drag(host.get(), num(w, 1), num(w, 2), num(w, 3), num(w, 4), w.length > 5 ? num(w, 5) : 0.3f); break;
                    case "back": key(host.get(), KeyEvent.ACTION_DOWN); key(host.get(), KeyEvent.ACTION_UP); break;
                    case "pause": host.pause(); break;
                    case "resume": host.resume(); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
                show(line.trim(), host.get());
                if (exited) {
                    System.out.println("the game called System.exit: the launcher ends here");
                    return;
                }
            }
        } finally {
            // Reset in finally, so an unknown step's exception or the early return after an exit
            // does not leave System.exit blocked afterwards.
            System.setSecurityManager(null);
        }
    }

    static float num(String[] w, int i) { return Float.parseFloat(w[i]); }

    static void frames(float seconds) {
        // Robolectric's main looper runs posted and delayed work only when idled, so this is the
        // game's clock. Seconds are cut to whole milliseconds: 0.016 gives 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Down at the first point, moves each frame towards the second, up there. */
    static void drag(main activity, float x1, float y1, float x2, float y2, float seconds) {
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, x1, y1);
        // There is one move per 16 ms frame and at least one move. For 0.3 s this gives 18 steps
        // (0.3 / 0.016 = 18.75), each a further eighteenth of the way, so the last move lands
        // exactly on the end point.
        int steps = Math.max(1, (int) (seconds / 0.016f));
        for (int i = 1; i <= steps; i++) {
            frames(0.016f);
            touch(activity, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        touch(activity, down, MotionEvent.ACTION_UP, x2, y2);
        // The extra 50 ms lets the game handle the release before the next step or snapshot.
        frames(0.05f);
    }

    /** x, y are the game's (800 across, 480 down); the screen robolectric.properties sets is the 480x800 portrait one it is drawn on turned. */
    static void touch(main activity, long down, int action, float x, float y) {
        // Rotates game coordinates onto the portrait screen, with screen x = 480 - y and screen y
        // = x, so the game point (760, 440) is sent as (40, 760). Every event of one gesture
        // carries the same down time.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 480 - y, x, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    static void key(main activity, int action) {
        KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
        // Calls the activity's key handlers directly instead of dispatching the event, then idles
        // 50 ms so the frame after the release can see it.
        if (action == KeyEvent.ACTION_DOWN) activity.onKeyDown(KeyEvent.KEYCODE_BACK, e); else activity.onKeyUp(KeyEvent.KEYCODE_BACK, e);
        frames(0.05f);
    }

    static void show(String step, main activity) throws Exception {
        com.game.PoolMania.engine.GameController game = GameController.game;
        // getDeclaredField looks only at the controller's own runtime class, so currentScreen must
        // be declared there and not inherited.
        Field f = game.getClass().getDeclaredField("currentScreen");
        f.setAccessible(true);
        Object screen = f.get(game);
        com.game.PoolMania.gameplay.GameScreen world = game.world;
        StringBuilder s = new StringBuilder("> " + step + "\n  screen " + (screen == null ? "none" : screen.getClass().getSimpleName())
                + ", backdrop " + Engine.transition.texture);
        // This is an identity check: the gameplay details are printed only while the world object
        // itself is the current screen.
        if (screen == world) {
            s.append(", mode ").append(world.modeSwitcher.currentMode).append(", phase ").append(world.phase);
            if (world.hintPanel.active) s.append(", help open");
            if (world.pauseMenu.visible) s.append(", pause menu open");
            if (world.resultsPanel.active) s.append(", results open");
            com.game.PoolMania.effects.ScoreHud hud = world.table.scoreHud;
            s.append("\n  hud score ").append(hud.score).append(", bonus ").append(hud.bonus).append(", lives ").append(hud.lives)
                    .append(", shotsLeft ").append(hud.shotsLeft).append(", pocketed ").append(hud.pocketed).append(", combo ").append(hud.combo);
            PhysicsWorld physics = world.ballPhysics;
            s.append("\n  balls in play:");
            for (Ball b : physics.rack.balls) {
                // A ball counts as in play only when its body exists and is active.
                if (b.body != null && b.body.isActive()) s.append(' ').append(b.type);
            }
            Ball cue = physics.cueStick.cueBall;
            s.append(cue.body != null && cue.body.isActive() ? String.format(", cue ball at %.2f,%.2f", cue.getPosition().x, cue.getPosition().y) : ", cue ball off the table");
        }
        s.append("\n  music ").append(Engine.audio.isMusicEnabled() ? "on" : "off").append(", sound ").append(Engine.audio.isSoundEnabled() ? "on" : "off")
                .append(", progress ").append(CollectionProgress.total).append(' ').append(Arrays.toString(CollectionProgress.groupCounts))
                .append(", best rack ").append(BasicMode.bestScore).append(", best timed ").append(LevelScene.bestScore)
                .append(String.format(" in %d:%02d", LevelScene.bestMinutes, LevelScene.bestSeconds));
        // getNextStartedActivity removes each intent as it returns it, so the loop ends at null
        // and each started activity is printed once. An intent with no component is shown by its
        // action and data.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            s.append("\n  started ").append(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData());
        }
        System.out.println(s);
    }
}
