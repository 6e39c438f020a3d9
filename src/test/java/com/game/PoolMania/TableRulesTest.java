package com.game.PoolMania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.AimPath;
import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.PhysicsWorld;
import com.game.PoolMania.physics.PlacementChecker;
import com.game.PoolMania.physics.TableLayout;
import com.rabbit.gbd.math.Vector2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The table's rules under the shots, on the rack game as main starts it: ball in hand, the aim line, a shot's contacts. */
@RunWith(RobolectricTestRunner.class)
public class TableRulesTest {
    main activity;
    GameScreen game;
    PhysicsWorld physics;
    Ball[] rack;
    float cueX, cueY;

    @Before
    public void startRackGame() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        Launcher.frames(3.5f);
        Launcher.drag(activity, 400, 352, 400, 352, 0.1f);
        Launcher.frames(1.5f);
        game = GameController.game.world;
        if (game.hintPanel.active) Launcher.drag(activity, 400, 240, 400, 240, 0.1f);
        // Up to ten half-second waits, 5 s in all, to reach phase 0, the phase before a shot;
        // shoot sets 1.
        for (int i = 0; i < 10 && game.phase != 0; i++) Launcher.frames(0.5f);
        assertEquals(0, game.phase);
        physics = game.ballPhysics;
        rack = physics.rack.balls;
        // Copied into floats, so later moves of the cue ball leave these values unchanged.
        cueX = physics.getCueBallPosition().x;
        cueY = physics.getCueBallPosition().y;
    }

    boolean free(float x, float y) {
        return PlacementChecker.isSpotFree(x, y, physics.world, game);
    }

    /** Aims with the rotate control's setter and shoots as GameScene.takeShot does, no spin. */
    AimPath shoot(float angle, float speed) {
        game.table.hud.setAngle(angle);
        // Phase 1 is set before the physics shot, so the wait loops see the shot as running.
        game.phase = 1;
        physics.shoot(speed, angle, 0, 0);
        return game.table.getAimPath();
    }

    @Test
    public void ballInHandGoesOnlyOnFreeClothInsideTheCushions() {
        assertTrue(free(8f, 2f));
        assertFalse(free(0.33f, 4f));
        // The left limit for ball in hand lies between x 0.33 and 0.34.
        assertTrue(free(0.34f, 4f));
        assertFalse(free(4f, 8.72f));
        // not on a ball in play: centres at least 0.6424 apart
        Vector2 apex = rack[0].getPosition();
        assertFalse(free(apex.x - 0.64f, apex.y));
        assertTrue(free(apex.x - 0.65f, apex.y));
        assertFalse(free(cueX, cueY));
        // a potted cue ball, retired as Shot.update does, no longer takes its spot
        physics.cueStick.cueBall.retire(0);
        assertTrue(free(cueX, cueY));
        // clear of the pocket mouths
        assertFalse(free(0.4f, 0.4f));
        assertTrue(free(1f, 1f));
    }

    @Test
    public void aimLineStopsAtTheFirstBallOrTheCushion() {
        // The path is fetched once and read after every setAngle below, so each new angle updates
        // this same object.
        AimPath path = game.table.getAimPath();
        game.table.hud.setAngle(0f);
        // the apex ball, not the rack behind it; the cue ball stops one ball's width short of it
        assertSame(rack[0], path.hitBody);
        // hitType is 1 for rack[0], 15 for rack[14] and 16 for a cushion.
        assertEquals(1, path.hitType);
        assertEquals(rack[0].getPosition().x, path.hitX, 1e-4f);
        assertEquals(rack[0].getPosition().x - 0.6145f, path.targetX, 1e-3f);
        assertEquals(cueY, path.targetY, 1e-3f);
        assertEquals(0f, path.hitAngle, 1e-4f);
        game.table.hud.setAngle((float) Math.PI);
        assertEquals(16, path.hitType);
        assertNull(path.hitBody);
        // 0.30725 is half of 0.6145, the contact distance between two ball centres.
        assertEquals(0.30725f, path.targetX, 1e-4f);
        assertEquals(cueY, path.targetY, 1e-3f);
        // a steep aim: x is solved from y
        game.table.hud.setAngle((float) (Math.PI / 2));
        assertEquals(16, path.hitType);
        assertEquals(cueX, path.targetX, 1e-3f);
        assertEquals(8.74266f, path.targetY, 1e-4f);
        // a steep aim along the side cushion stops where it crosses the cushion, not at a corner
        physics.cueStick.launch(0.34f, 4.5f);
        game.table.hud.setAngle((float) (Math.PI / 2 + 0.015));
        assertEquals(0.30725f, path.targetX, 1e-4f);
        // The centre must drop from x 0.34 to 0.30725, a run of 0.03275, which at 0.015 rad off
        // vertical takes about 2.18 up, so y is about 6.68.
        assertEquals(4.5f + 0.03275f / (float) Math.tan(0.015), path.targetY, 0.01f);
    }

    @Test
    public void cutShotSendsTheTargetAlongThePredictedLine() {
        float bx = 6.5f, by = 2.5f;
        rack[14].respawn(bx, by);
        // Offset 0.12 rad from the straight line to the ball, so the shot is a cut.
        float angle = (float) Math.atan2(by - cueY, bx - cueX) + 0.12f;
        AimPath path = shoot(angle, 8f);
        assertSame(rack[14], path.hitBody);
        assertEquals(15, path.hitType);
        // the contact point is on the aim line, ahead, one ball's width from the target
        float tx = path.targetX - cueX, ty = path.targetY - cueY;
        // A zero cross product puts the contact on the aim line; the positive dot product below
        // puts it ahead of the cue ball.
        assertEquals(0f, (float) (tx * Math.sin(angle) - ty * Math.cos(angle)), 1e-3f);
        assertTrue(tx * Math.cos(angle) + ty * Math.sin(angle) > 0);
        assertEquals(0.6145f, (float) Math.hypot(bx - path.targetX, by - path.targetY), 1e-3f);
        float predicted = path.hitAngle;
        assertEquals(Math.atan2(by - path.targetY, bx - path.targetX), predicted, 1e-4);

        Launcher.frames(0.6f);
        float dx = rack[14].getPosition().x - bx, dy = rack[14].getPosition().y - by;
        assertTrue(Math.hypot(dx, dy) > 0.3);
        // After 0.6 s the ball has moved more than 0.3 and within 0.05 rad of the predicted
        // direction.
        assertEquals(predicted, Math.atan2(dy, dx), 0.05);
    }

    @Test
    public void ballRolledIntoAPocketIsPocketedOnceAndTheTableSettles() {
        Vector2 p = TableLayout.getPocketPosition(22);
        float px = p.x, py = p.y;
        float angle = (float) Math.atan2(py - cueY, px - cueX);
        // The ball sits 3 units out on the line from the cue ball to the pocket, so a straight
        // shot drives it in.
        float bx = cueX + 3f * (float) Math.cos(angle), by = cueY + 3f * (float) Math.sin(angle);
        rack[14].respawn(bx, by);
        shoot(angle, 10f);
        assertFalse(physics.isSettled());
        float t = 0;
        // Ends when the shot leaves phase 1, with 20 s as the limit for a shot that never ends.
        while (game.phase == 1 && t < 20f) {
            Launcher.frames(0.5f);
            t += 0.5f;
        }
        // the top left pocket took it: off the table, where it touched the pocket's sensor
        assertFalse(rack[14].body.isActive());
        Vector2 at = rack[14].getPosition();
        // Within 0.7820909 of the pocket's centre.
        assertTrue(Math.hypot(at.x - px, at.y - py) < 0.4748409 + 0.30725);
        // the mode was told once: one pocket's points (100), not a second call's
        assertEquals(100, game.table.scoreHud.bonus);
        // the shot ended (phase 1 left) once every ball had stopped
        assertTrue(t < 20f);
        assertTrue(physics.isSettled());
        for (Ball b : rack) {
            if (b.body.isActive()) assertEquals(0f, b.getVelocity().len(), 0f);
        }
        assertEquals(0f, physics.cueStick.cueBall.getVelocity().len(), 0f);
        assertTrue(physics.cueStick.cueBall.body.isActive());
    }
}
