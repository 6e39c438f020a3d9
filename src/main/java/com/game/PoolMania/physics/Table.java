/*
 * Builds the static table frame in a given Box2D world. One body holds six polygon cushion
 * fixtures made from pixel-space rail rectangles, each tagged with a BodyData id, and then each of
 * six TableLayout objects creates its pocket bodies. Every rail vertex is shifted by (36, 39) and
 * scaled by 0.027931819 into world units. Table is itself BodyData with type 16, and isCushionId
 * covers that type and the fixture ids.
 */
package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.rabbit.gbd.math.Vector2;

public class Table extends BodyData {

	public World world;
	public Body body;	
	/**
	 * The layouts are created in the constructor, and their bodies are made at the end of
	 * createBodies.
	 */
	public final TableLayout[] pockets;

	public static final Vector2[] leftRail = { new Vector2(0.0f, 65.1f), new Vector2(36, 65.1f),
			new Vector2(36, 333.8f), new Vector2(0f, 333.8f) };

	public static final Vector2[] rightRail = { new Vector2(603.4f, 65.1f),
			new Vector2(640, 65.1f), new Vector2(640, 333.8f), new Vector2(603.4f, 333.8f) };

	public static final Vector2[] bottomLeftRail = { new Vector2(64.3f, 0.0f),
			new Vector2(292.3f, 0.0f), new Vector2(292.3f, 39f), new Vector2(64.3f, 39f) };

	public static final Vector2[] bottomRightRail = { new Vector2(348.0f, 0.0f),
			new Vector2(576.6f, 0.0f), new Vector2(576.6f, 39f), new Vector2(348.0f, 39f) };

	public static final Vector2[] topLeftRail = { new Vector2(64.3f, 362f),
			new Vector2(292.3f, 362f), new Vector2(292.3f, 399f), new Vector2(64.3f, 399f) };

	public static final Vector2[] topRightRail = { new Vector2(348.0f, 362f),
			new Vector2(576.6f, 362f), new Vector2(576.6f, 399f), new Vector2(348.0f, 399f) };

	/**
	 * Accepts 16, the table body's own type, through 20, the highest cushion fixture id.
	 */
	public static final boolean isCushionId(int id) {

		if (id >= 16 && id <= 20)
			return true;

		return false;
	}

	final PhysicsWorld owner;

	public Table(PhysicsWorld owner) {

		this.owner = owner;
		
		// The world is taken from owner here, but createBodies replaces it with the world it is
		// given.
		world = owner.world;
		type = 16;
		pockets = new TableLayout[6];
		for (int i = 0; i < pockets.length; i++)
			pockets[i] = new TableLayout();

	}

	public void createBodies(World world) {
		this.world = world;

		type = 16;

		// create table frame
		BodyDef definition = new BodyDef();
		definition.type = com.badlogic.gdx.physics.box2d.BodyType.StaticBody;
		definition.position.set(0.0f, 0.0f);
		body = this.world.createBody(definition);
		body.setUserData(this);

		// create cushion fixtures
		PolygonShape shape = new PolygonShape();
		FixtureDef fixture = new FixtureDef();
		fixture.friction = 0.0f;

		Vector2[] temp;

		// each rail is moved to the table origin and scaled from pixels to world units
		temp = new Vector2[leftRail.length];
		for (int i = 0; i < temp.length; i++) {
			// Example: corner (0, 65.1) shifts to (-36, 26.1) and scales to about (-1.006, 0.729).
			temp[i] = new Vector2(leftRail[i].x - 36, leftRail[i].y - 39);
			temp[i].x *= 0.027931819f;
			temp[i].y *= 0.027931819f;
		}

		shape.set(temp);
		fixture.shape = shape;
		fixture.density = 0.0f;
		// All cushions use restitution 0.8 and zero friction; density 0 is enough because the body
		// is static.
		fixture.restitution = 0.8f;

		// Ids: 17 is the left rail, 18 the right, 19 both bottom rails and 20 both top rails.
		body.createFixture(fixture).setUserData(new BodyData(17));

		temp = new Vector2[rightRail.length];
		for (int i = 0; i < temp.length; i++) {
			temp[i] = new Vector2(rightRail[i].x - 36, rightRail[i].y - 39);
			temp[i].x *= 0.027931819f;
			temp[i].y *= 0.027931819f;
		}

		shape.set(temp);
		fixture.shape = shape;
		fixture.density = 0.0f;
		fixture.restitution = 0.8f;

		body.createFixture(fixture).setUserData(new BodyData(18));

		temp = new Vector2[bottomLeftRail.length];

		for (int i = 0; i < temp.length; i++) {
			temp[i] = new Vector2(bottomLeftRail[i].x - 36, bottomLeftRail[i].y - 39);
			temp[i].x *= 0.027931819f;
			temp[i].y *= 0.027931819f;
		}

		shape.set(temp);
		fixture.shape = shape;
		fixture.density = 0.0f;
		fixture.restitution = 0.8f;
		body.createFixture(fixture).setUserData(new BodyData(19));

		temp = new Vector2[bottomRightRail.length];

		for (int i = 0; i < temp.length; i++) {

			temp[i] = new Vector2(bottomRightRail[i].x - 36, bottomRightRail[i].y - 39);
			temp[i].x *= 0.027931819f;
			temp[i].y *= 0.027931819f;
		}

		shape.set(temp);
		fixture.shape = shape;
		fixture.density = 0.0f;
		fixture.restitution = 0.8f;

		// This rail shares id 19 with the other bottom rail, so contact code cannot tell the two
		// apart by id.
		body.createFixture(fixture).setUserData(new BodyData(19));

		temp = new Vector2[topLeftRail.length];

		for (int i = 0; i < temp.length; i++) {

			temp[i] = new Vector2(topLeftRail[i].x - 36, topLeftRail[i].y - 39);
			temp[i].x *= 0.027931819f;
			temp[i].y *= 0.027931819f;
		}

		shape.set(temp);
		fixture.shape = shape;
		fixture.density = 0.0f;
		fixture.restitution = 0.8f;

		body.createFixture(fixture).setUserData(new BodyData(20));

		temp = new Vector2[topRightRail.length];

		for (int i = 0; i < temp.length; i++) {
			temp[i] = new Vector2(topRightRail[i].x - 36, topRightRail[i].y - 39);
			temp[i].x *= 0.027931819f;
			temp[i].y *= 0.027931819f;
		}

		shape.set(temp);
		fixture.shape = shape;
		fixture.density = 0.0f;
		fixture.restitution = 0.8f;

		body.createFixture(fixture).setUserData(new BodyData(20));

		// init pockets
		for (int i = 0; i < 6; i++)
			pockets[i].createBodies(this.world, TableLayout.pocketIds[i]);
	
	}

}
