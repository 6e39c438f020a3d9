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
	public InputHandler guide;
	public com.game.PoolMania.effects.EffectPool banner;
	public ScoreHud scoreHud;
	public CueController hud;
	public PowerMeter pocketHud;
	public CueBallPlacer aimer;
	public CueAim cueAim;
	public BodyRenderer bodyRenderer;
	public AimController ballInput;
	public GlowEffect panelQ;
	public PulseEffect2 panelP;
	public DropEffect panelR;
	public ScoreBanner panelS;
	public PulseEffect pulse;
	public BannerAnimation bannerA;
	public ValueBanner bannerB;
	public RingEffect ring;
	public final float scaleX;
	public final float scaleY;
	public final float originX;
	public final float originY;

	public GameScene(GameScreen scene) {
		engine = scene;
		particles = new EffectPool(5);

		Activity act = (Activity)Engine.app;
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// screens taller than 800x480 squeeze the table horizontally
		float h = (float)dm.heightPixels / 800.0F;
		float w = (float)dm.widthPixels / 480.0F;
		// Example: 480x854 gives h ≈ 1.067 and w = 1, so scaleX ≈ 0.937 and scaleY ≈ 1.067.
		// Display shapes no taller than 800x480 keep scaleX at 1.
		if (h > w)
			scaleX = w / h;
		else
			scaleX = 1.0F;

		scaleY = 1.0F / scaleX;
		// This centres a table 569 units wide on x = 401. With scaleX = 1 the table starts at
		// 116.5.
		originX = 401.0F - 569.0F * scaleX / 2.0F;
		originY = 43.0F;
	}

	/**
	 * toWorld hands back this one shared vector, so each call overwrites the previous result. Read
	 * or copy it before calling toWorld again.
	 */
	private final Vector2 worldPoint = new Vector2();
	public final Vector2 toWorld(float sx, float sy) {
		// One table unit is 35.801464 screen units. Only x is squeezed by scaleX.
		worldPoint.x = (sx * 35.801464F * scaleX) + originX;
		worldPoint.y = (sy * 35.801464F) + originY;
		return worldPoint;
	}

	/**
	 * The constructor builds none of these parts. init must run before reset, update or draw,
	 * because they all dereference these fields.
	 */
	public void init() {
		hud = new CueController(engine);
		pocketHud = new PowerMeter(engine);
		aimer = new CueBallPlacer(engine);
		cueAim = new CueAim(engine);
		bodyRenderer = new BodyRenderer(engine);
		ballInput = new AimController(engine);
		scoreHud = new ScoreHud(engine);
		banner = new com.game.PoolMania.effects.EffectPool(engine);
		guide = new InputHandler(engine);
		panelQ = new GlowEffect();
		panelP = new PulseEffect2();
		panelR = new DropEffect();
		panelS = new ScoreBanner();
		pulse = new PulseEffect();
		bannerA = new BannerAnimation();
		bannerB = new ValueBanner();
		ring = new RingEffect();
		reset();
	}

	public void update(float dt) {
		aimer.update(dt);
		// While the cue ball is being dragged, the power meter and cue controller are frozen.
		if (!aimer.dragging) {
			pocketHud.update(dt);
			hud.update(dt);
		}
	}

	public void onKey(int key) {
		bodyRenderer.setStyle(key);
	}

	public void reset() {
		hud.reset();
		pocketHud.reset();
		aimer.reset();
		cueAim.reset();
		bodyRenderer.update();
		banner.reset();
		guide.reset();
		panelQ.stop();
		panelP.stop();
		panelR.stop();
		panelS.stop();
		pulse.reset();
		bannerA.stop();
		bannerB.stop();
		ring.reset();
		particles.reset();
	}

	public void tick(float dt) {
		guide.update(dt);
		particles.update(dt);
		banner.update(dt);
		panelQ.update(dt);
		panelP.update(dt);
		panelR.update(dt);
		panelS.update(dt);
		pulse.update(dt);
		bannerA.update(dt);
		bannerB.update(dt);
		ring.update(dt);

		engine.ballPhysics.ballController.update(dt);
	}

	public void drawLayers() {
		hud.clear();
		pocketHud.reset();
		aimer.clearDrag();
		cueAim.reset();
	}

	public void draw() {
		// Only phase 0 draws the aim and cue, and only phase 3 draws the ball-placement control.
		// Every other phase draws neither.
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

		guide.draw();
		bodyRenderer.draw();
		engine.ballPhysics.ballController.draw();
		hud.draw();
		pocketHud.draw();
		aimer.draw();
		DigitRenderer.drawDigit(144, 0.0F, 480.0F, 0);
		particles.draw(0, 0);
		banner.draw();
		scoreHud.draw();
		panelQ.draw();
		panelP.draw();
		panelR.draw();
		panelS.draw();
		pulse.draw();
		bannerA.draw();
		bannerB.draw();
		ring.draw();
	}

	/**
	 * The order matters here. cueAim is reset and then filled by aimAt, and shoot reads the values
	 * aimAt produced.
	 */
	public void enter() {
		engine.modeSwitcher.drawActive();
		engine.phase = 1;
		cueAim.reset();
		cueAim.aimAt(pocketHud.fill, aimer.velocityX, aimer.velocityY, hud.angle);
		engine.ballPhysics.shoot(cueAim.offsetX, cueAim.power, cueAim.dirX, cueAim.dirY);
	}

	public AimPath getState() {
		return hud.trajectory;
	}

	public final Vector2 getCursorWorld() {
		Vector2 cursor = engine.ballPhysics.getCueBallPosition();
		return toWorld(cursor.x, cursor.y);
	}
}
