package com.game.PoolMania;

import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.LevelScene;
import com.game.PoolMania.physics.Ball;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Drives main as the README's launcher does: menu taps, the power drag, and waits for the table. */
final class GameDriver {
    static final float PI = (float) Math.PI;
    /** Per pocket (TableLayout order): a ball spot in front of it, the cue spot behind, the aim. */
    static final float[][] LANES = {
        { 0.9f, 0.9f, 2.3f, 2.3f, -0.75f * PI }, { 15f, 0.85f, 13.6f, 2.25f, -0.25f * PI },
        { 7.966f, 1.3f, 7.966f, 3.5f, -0.5f * PI }, { 7.966f, 7.75f, 7.966f, 5.55f, 0.5f * PI },
        { 0.9f, 8.13f, 2.3f, 6.73f, 0.75f * PI }, { 15f, 8.13f, 13.6f, 6.73f, 0.25f * PI } };
    final main activity;

    GameDriver() {
        DigitRenderer.hintPending = false; // no first-visit help overlay
        // The best scores are static and outlive an activity; zeroing them gives a fresh run.
        BasicMode.bestScore = LevelScene.bestScore = LevelScene.bestMinutes = LevelScene.bestSeconds = 0;
        activity = Robolectric.buildActivity(main.class).setup().get();
        Launcher.frames(3.5f);
        // Seeded after the launch frames, so later rolls repeat from run to run.
        DigitRenderer.random.setSeed(1);
    }

    GameScreen world() { return GameController.game.world; }

    void tap(float x, float y) { Launcher.drag(activity, x, y, x, y, 0.1f); }

    static void until(BooleanSupplier done) {
        // Gives up after 600 steps of 0.05 s (30 s of game time) and returns either way.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) Launcher.frames(0.05f);
    }

    /** Waits until the table waits for a shot or ball in hand, or the results show. */
    void settle() {
        Launcher.frames(0.5f);
        until(() -> world().resultsPanel.active || world().phase == 0 || world().phase == 3);
    }

    /** Aims with the cue controller and pulls the power meter (press at 760,160) down to fill. */
    void shoot(float angle, float fill) {
        world().table.hud.setAngle(angle);
        // A fill of 0 ends the drag at y 155 and a fill of 1 at y 370; pot's 0.6 ends at y 284.
        Launcher.drag(activity, 760, 160, 760, 155 + 215 * fill, 0.3f);
    }

    void place(Ball ball, float x, float y) {
        // A ball that is out of play needs respawn to come back.
        if (ball.body.isActive()) ball.setPosition(x, y); else ball.respawn(x, y);
    }

    /** Puts ball in front of pocket p with the cue ball behind it and shoots it in. */
    void pot(Ball ball, int p) {
        float[] l = LANES[p];
        place(ball, l[0], l[1]);
        place(world().ballPhysics.cueStick.cueBall, l[2], l[3]);
        shoot(l[4], 0.6f);
        settle();
    }

    static Object get(Object o, String name) {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // Searches the superclasses up to, but not including, Object; a missing field
                // fails the test.
                if (c.getSuperclass() == Object.class) throw new AssertionError(name);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void call(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Takes the first method with that name, so the name must be unique and the method
                // must take no arguments.
                if (m.getName().equals(name)) { m.setAccessible(true); m.invoke(o); return; }
            }
        }
        throw new AssertionError(name);
    }
}
