package com.game.PoolMania.objects;

import com.badlogic.gdx.physics.box2d.Contact;
import com.game.PoolMania.gameplay.DigitRenderer;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.physics.BodyData;
import com.game.PoolMania.physics.PhysicsWorld;
import com.game.PoolMania.physics.TableLayout;

/**
 * Fixed pools hold 3 trails, 6 targets, 6 pockets and 3 balls. trailCount and ballCount mark the
 * used prefix of their arrays.
 */
public final class BallManager {

	final GameScreen context;

	final Trail[] trails;
	int trailCount;

	public final BallSpawner cue;
	public final Ball[] balls;
	public int ballCount;

	final FadingSprite[] pockets;
	final PocketSprite[] targets;

	public boolean cueHit;
	public boolean ballPocketed;

	public BallManager(GameScreen context) {
		this.context = context;

		// create all trails
		trails = new Trail[3];
		for (int i = 0; i < 3; i++) {
			trails[i] = new Trail(this.context);
		}

		// by default no trails added
		trailCount = 0;

		// create all targets
		targets = new PocketSprite[6];
		for (int i = 0; i < 6; i++) {
			targets[i] = new PocketSprite(this.context);
		}

		// create all pockets
		pockets = new FadingSprite[6];
		for (int i = 0; i < 6; i++) {
			pockets[i] = new FadingSprite(this.context);
		}

		// create cue ball
		// initially cue ball is not existing on the game
		cue = new BallSpawner(this.context);

		// create all balls
		balls = new Ball[3];
		for (int i = 0; i < 3; i++) {
			balls[i] = new Ball(this.context);
		}

		// by default no ball added
		ballCount = 0;

	}

	private void addTrail(float x, float y) {

		if (trailCount < 0)
			trailCount = 0;

		if (trailCount < 3) {

			// Trails fill in array order. Further adds are ignored once all 3 are used, until
			// reset.
			trails[trailCount].setActive(true);
			trails[trailCount].setPosition(x, y);
			trailCount++;
			if (trailCount >= 3)
				trailCount = 3;
		}
	}

	private void addBall(float x, float y) {

		if (ballCount < 0)
			ballCount = 0;

		if (ballCount < 3) {

			balls[ballCount].respawn(x, y);
			ballCount++;
			if (ballCount >= 3)
				ballCount = 3;
		}
	}

	/**
	 * Expects type 2..7, which maps to index 0..5. Any other value is out of range.
	 */
	private void addTarget(int type, float x, float y, boolean roaming) {

		int index = type - 2;

		targets[index].setActive(true);
		targets[index].setState(3);
		targets[index].roaming = roaming;

	}

	/**
	 * Every fixture in the world must carry BodyData user data for these casts. Only
	 * trail-versus-targetable contacts count.
	 */
	private void handleContact(Contact contact) {

		if (trailCount > 0) {

			BodyData objectA = (BodyData) contact.getFixtureA().getUserData();
			BodyData objectB = (BodyData) contact.getFixtureB().getUserData();

			// find the trail side of the contact
			BodyData dot = null;
			boolean connected = false;

			if (Trail.isTrailType(objectA.type)) {
				// we look at ball hit only
				if (Ball.isTargetable(objectB.type)) {
					connected = true;
					dot = objectA;
				}
			} else if (Trail.isTrailType(objectB.type)) {
				// we look at ball hit only
				if (Ball.isTargetable(objectA.type)) {
					connected = true;
					dot = objectB;
				}
			}

			if (connected) {
				// touch on cue line all available trail points
				for (int i = 0; i < trailCount; i++) {

					if (dot == trails[i]) { // ok, select the trail
						trails[i].requestRefresh();
					}
				}
			}
		}
	}

	/**
	 * Scans the six slots starting after seed and wrapping around. Example: seed 5 checks
	 * 0,1,2,3,4,5. Returns -1 when every slot holds an active target or pocket.
	 */
	private int findFreeSlot(int seed) {

		if (seed < 0)
			seed = 0;

		if (seed >= 6)
			seed = seed % 6;

		TableLayout.toPocketIndex(cue.slot);

		for (int i = 0; i < 6; i++) {

			seed++;
			if (seed >= 6)
				seed -= 6;

			// none of any sprite type can be there
			if (targets[seed].active == false && pockets[seed].active == false)
				return seed;
		}

		seed = -1;

		return seed;
	}

	private void addPocket(int type, float x, float y, boolean roaming) {

		// Expects type 8..13, which maps to index 0..5.
		int index = type - 8;

		pockets[index].setState(0);
		pockets[index].roaming = roaming;
	}

	public void refreshSlots() {

		for (int i = 0; i < 6; i++) {

			// update sprite position
			targets[i].updatePosition();

			// update sprite slot
			pockets[i].setIndex(TableLayout.toPocketId(i));
		}
	}

	public void update(float delta) {

		// update all cue line indicators
		for (int i = 0; i < trailCount; i++) {

			if (trails[i].isActive()) {

				trails[i].update(delta);
			}
		}

		// update all view object
		for (int i = 0; i < 6; i++) {

			// update all target sprites
			targets[i].update(delta);
		}

		for (int i = 0; i < 6; i++) {

			pockets[i].update(delta);
		}

		cue.update(delta);

		// update all balls
		for (int i = 0; i < ballCount; i++) {

			if (balls[i].isActive()) {

				balls[i].update(delta);
			}

		}

	}

	public void onBallPocketed(int pocketId) {

		int index = TableLayout.toPocketIndex(pocketId);

		// if we a ball in pocket
		if (pockets[index].active) {
			// The flag is raised only for an active pocket sprite that is not in state 1.
			if (pockets[index].state != 1) {
				ballPocketed = true;
				this.context.table.popups.addFlash(pocketId, 0);
			}
		}

		// The cue spawner is hidden only when its own slot is the pocket hit.
		if (pocketId == cue.slot && cue.active) {
			// hide the cue ball spawner
			cue.hide();
			cueHit = true;
			this.context.table.popups.addFlash(pocketId);
		}
	}

	/**
	 * Id ranges: 1 is a trail, 2–7 targets, 8–13 pockets and 14 a ball. Other ids are ignored.
	 */
	public void spawn(int type, float x, float y, boolean roaming) {

		// respawn objects
		switch (type) {
		case 1:
			addTrail(x, y);
			break;

		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			addTarget(type, x, y, roaming);
			break;

		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			addPocket(type, x, y, roaming);
			break;

		case 14:
			addBall(x, y);
			break;

		default:
			break;
		}
	}

	public void onContact(Contact contact) {

		handleContact(contact);
	}

	/**
	 * Must run before any spawn or reset. Trails and balls need their bodies, and targets attach
	 * to pockets in index order.
	 */
	public void configure(PhysicsWorld physics) {

		for (int i = 0; i < 3; i++) {
			trails[i].createBody(physics.world);
		}

		for (int i = 0; i < 6; i++) {
			targets[i].attach(context.ballPhysics.bodyFactory.pockets[i]);
		}

		for (int i = 0; i < 3; i++) {
			// create the ball body
			balls[i].spawn(physics.world, 0, 0);
		}
	}

	public void reset() {

		// clear flags
		ballPocketed = false;
		cueHit = false;

		// reset all trails
		for (int i = 0; i < 3; i++)
			trails[i].reset();

		trailCount = 0;

		// clear all target
		for (int i = 0; i < 6; i++)
			targets[i].reset();

		// clear all pockets
		for (int i = 0; i < 6; i++)
			pockets[i].reset();

		// clear cue ball
		cue.reset();
		// The spawn chance is recomputed after the cue reset.
		cue.updateSpawnChance();

		// clear all balls
		for (int i = 0; i < 3; i++) {

			// clean up the ball body
			balls[i].retire(29);
		}

		// All three bodies are retired, so the used prefix starts empty again.
		ballCount = 0;
	}

	public void onCueTouch(int shotsLost) {

		cue.addCount(shotsLost);
	}

	public void draw() {

		// render all trail
		for (int i = 0; i < trailCount; i++) {

			if (trails[i].isActive()) {

				trails[i].draw();
			}

		}

		// render all target sprites
		for (int i = 0; i < 6; i++) {

			targets[i].render();
		}

		// render all pockets
		for (int i = 0; i < 6; i++) {

			pockets[i].render();
		}

		// render the cue ball
		cue.render();

		// render all balls
		for (int i = 0; i < ballCount; i++) {

			if (balls[i].isActive()) {

				balls[i].draw();
			}
		}

	}

	public void clearFlags() {
		ballPocketed = false;
		cueHit = false;
		cue.updateSpawnChance();
	}

	/**
	 * Visits all six slots once from a random start. A roaming pocket in state 0 or a roaming
	 * target in state 3 is moved to a free slot: the old sprite changes state and the new slot is
	 * filled.
	 */
	public void spawnRandom() {

		int pocket;
		int seed = DigitRenderer.nextRandom(6);

		for (int i = 0; i < 6; i++) {

			// 6 pockets
			// if current sprite is pocket in-approaching then try to find one
			// free slot
			if (pockets[seed].roaming) {
				if (pockets[seed].state == 0) {
					// find the pocket position index
					pocket = findFreeSlot(DigitRenderer.nextRandom(6));
					// we have the slot free
					if (pocket >= 0) {
						// change mode
						pockets[seed].setState(1);
						// Adding 8 converts the slot index back into the type addPocket expects.
						addPocket(pocket + 8, 0.0f,
								0.0f, pockets[seed].roaming);
						pockets[pocket].setState(2);
					}
				}
			}

			if (targets[seed].roaming) {
				if (targets[seed].state == 3) {
					// find the pocket position index
					pocket = findFreeSlot(DigitRenderer.nextRandom(6));
					// we have the slot free
					if (pocket >= 0) {
						// change mode
						targets[seed].setState(2);
						// Adding 2 converts the slot index back into the type addTarget expects.
						addTarget(pocket + 2, 0.0f, 0.0f, targets[seed].roaming);
						targets[pocket].setState(1);
					}
				}
			}

			seed++;
			if (seed >= 6)
				seed -= 6;
		}

		cue.updateSpawn();
		// The shot flags are cleared after every shuffle.
		ballPocketed = false;
		cueHit = false;
	}

	public void clearCueHit() {

		cueHit = false;
	}

}
