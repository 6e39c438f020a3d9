/*
 * Builds and owns the in-game overlay controls and effects, maps table units to screen pixels, and
 * fans out each frame's calls. The constructor reads the display size to derive a horizontal
 * squeeze and the table origin. init creates the controls and then calls reset, which dereferences
 * them, so init must run before reset, update, tick or draw. update drives the aiming controls,
 * tick drives timed effects and the ball controller, and draw renders by game phase. takeShot
 * passes the meter fill, the placer drag and the cue angle through CueAim into the physics shot.
 */
package com.game.PoolMania.effects;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.game.PoolMania.gameplay.CueAim;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.EffectPool;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.AimPath;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.math.Vector2;

public class GameScene {
	final GameScreen engine;
	public final EffectPool particles;
	public InputHandler pauseButton;
	public com.game.PoolMania.effects.EffectPool popups;
	public ScoreHud scoreHud;
	public CueController hud;
	public PowerMeter powerMeter;
	public CueBallPlacer aimer;
	public CueAim cueAim;
	public BodyRenderer bodyRenderer;
	public AimController ballInput;
	public GlowEffect bonusGlow;
	public PulseEffect2 extraShotPulse;
	public DropEffect foulBanner;
	public ScoreBanner stageLabel;
	public PulseEffect pulse;
	public BannerAnimation openingBanner;
	public ValueBanner valueBanner;
	public RingEffect ring;
	public final float scaleX;
	public final float scaleY;
	public final float originX;
	public final float originY;

	public GameScene(GameScreen scene) {
		engine = scene;
		// Only the particle pool is created here; every other control is created in init.
		particles = new EffectPool(5);

		Activity act = (Activity)Engine.app;
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// screens taller than 800x480 squeeze the table horizontally
		float h = (float)dm.heightPixels / 800.0F;
		float w = (float)dm.widthPixels / 480.0F;
		if (h > w)
			scaleX = w / h;
		else
			scaleX = 1.0F;

		// Holds the inverse of the horizontal squeeze.
		scaleY = 1.0F / scaleX;
		// Centres a 569-unit-wide table about x 401; at 800x480, scaleX is 1 and originX is 116.5,
		// while at 1280x720, h is 1.6 and w is 1.5, so scaleX is 0.9375 and originX is about
		// 134.3.
		originX = 401.0F - 569.0F * scaleX / 2.0F;
		originY = 43.0F;
	}

	/**
	 * toScreen hands back this one shared vector, so each call overwrites the previous result. Read
	 * or copy it before calling toScreen again.
	 */
	private final Vector2 screenPoint = new Vector2();
	public final Vector2 toScreen(float sx, float sy) {
		// Only x is squeezed; for example, table point (1, 1) at scaleX 1 maps to about (152.3,
		// 78.8).
		screenPoint.x = (sx * 35.801464F * scaleX) + originX;
		screenPoint.y = (sy * 35.801464F) + originY;
		return screenPoint;
	}

	public void init() {
		hud = new CueController(engine);
		powerMeter = new PowerMeter(engine);
		aimer = new CueBallPlacer(engine);
		cueAim = new CueAim(engine);
		bodyRenderer = new BodyRenderer(engine);
		ballInput = new AimController(engine);
		scoreHud = new ScoreHud(engine);
		popups = new com.game.PoolMania.effects.EffectPool(engine);
		pauseButton = new InputHandler(engine);
		bonusGlow = new GlowEffect();
		extraShotPulse = new PulseEffect2();
		foulBanner = new DropEffect();
		stageLabel = new ScoreBanner();
		pulse = new PulseEffect();
		openingBanner = new BannerAnimation();
		valueBanner = new ValueBanner();
		ring = new RingEffect();
		// reset runs last because it touches every control created above.
		reset();
	}

	public void update(float dt) {
		aimer.update(dt);
		// While the cue ball placer is being dragged, the power meter and cue controller are not
		// advanced.
		if (!aimer.dragging) {
			powerMeter.update(dt);
			hud.update(dt);
		}
	}

	public void setTableStyle(int style) {
		bodyRenderer.setStyle(style);
	}

	public void reset() {
		hud.reset();
		powerMeter.reset();
		aimer.reset();
		cueAim.reset();
		bodyRenderer.update();
		popups.reset();
		pauseButton.reset();
		bonusGlow.stop();
		extraShotPulse.stop();
		foulBanner.stop();
		stageLabel.stop();
		pulse.reset();
		openingBanner.stop();
		valueBanner.stop();
		ring.reset();
		particles.reset();
	}

	public void tick(float dt) {
		pauseButton.update(dt);
		particles.update(dt);
		popups.update(dt);
		bonusGlow.update(dt);
		extraShotPulse.update(dt);
		foulBanner.update(dt);
		stageLabel.update(dt);
		pulse.update(dt);
		openingBanner.update(dt);
		valueBanner.update(dt);
		ring.update(dt);

		engine.ballPhysics.ballController.update(dt);
	}

	public void resetControls() {
		hud.clear();
		powerMeter.reset();
		aimer.clearDrag();
		cueAim.reset();
	}

	public void draw() {
		// Phase 0 draws the aim line and cue, and phase 3 draws the placement marker; other phases
		// draw neither.
		switch (engine.phase) {
		default:
			break;
		case 0:
			hud.drawAim();
			hud.drawCue();
			break;
		case 3:
			ballInput.draw();
			break;
		}

		pauseButton.draw();
		bodyRenderer.draw();
		engine.ballPhysics.ballController.draw();
		hud.draw();
		powerMeter.draw();
		aimer.draw();
		DigitRenderer.drawDigit(144, 0.0F, 480.0F, 0);
		particles.draw(0, 0);
		popups.draw();
		scoreHud.draw();
		bonusGlow.draw();
		extraShotPulse.draw();
		foulBanner.draw();
		stageLabel.draw();
		pulse.draw();
		openingBanner.draw();
		valueBanner.draw();
		ring.draw();
	}

	/**
	 * Marks the shot and sets phase 1. cueAim is reset before aimAt, and shoot then reads the
	 * speed, angle and direction that aimAt leaves on it.
	 */
	public void takeShot() {
		engine.modeSwitcher.addShot();
		engine.phase = 1;
		cueAim.reset();
		cueAim.aimAt(powerMeter.fill, aimer.dragX, aimer.dragY, hud.angle);
		engine.ballPhysics.shoot(cueAim.speed, cueAim.angle, cueAim.dirX, cueAim.dirY);
	}

	public AimPath getAimPath() {
		return hud.trajectory;
	}

	/**
	 * Returns the shared screenPoint, so the next toScreen call overwrites it.
	 */
	public final Vector2 getCueBallOnScreen() {
		Vector2 cursor = engine.ballPhysics.getCueBallPosition();
		return toScreen(cursor.x, cursor.y);
	}
}
