package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.rabbit.gbd.math.Vector2;

/**
 * One instance per pocket. createBodies stores the pocket's id as its type and builds static
 * bodies for that pocket only. Layout coordinates become world coordinates by subtracting the
 * origin (36, 39) and multiplying by 0.027931819.
 */
public class TableLayout extends BodyData {
    /**
     * Values run from 22 to 27. Id minus 22 is the index into every per-pocket table below, so
     * those tables must keep the same six-entry order.
     */
    public static final int[] pocketIds = { 22, 23, 24, 25, 26, 27 };

    public static final Vector2
            topLeftPocket = new Vector2(34.6f, 36.1f),
            topRightPocket = new Vector2(606.3f, 36.1f),
            topMiddlePocket = new Vector2(321.2f, 24.6f),
            bottomMiddlePocket = new Vector2(321.2f, 376.4f),
            bottomLeftPocket = new Vector2(34.6f, 363.4f),
            bottomRightPocket = new Vector2(606.3f, 363.4f);

    public static final Vector2[] pocketCenters = {
            topLeftPocket, topRightPocket, topMiddlePocket,
            bottomMiddlePocket, bottomLeftPocket, bottomRightPocket
    };

    /**
     * Radii are in world units: 17 layout units for corners (17 × 0.027931819 = 0.4748409) and 15
     * for the middle pockets.
     */
    public static final float[] pocketRadii = {
            0.4748409f, 0.4748409f, 0.4189773f,
            0.4189773f, 0.4748409f, 0.4748409f
    };

    /** top left corner jaw shape, baseline layout coords */
    public static final Vector2[] topLeftCornerJaw = new Vector2[] {
            new Vector2(-30, -30), new Vector2(36, -30), new Vector2(36, 13.2f),
            new Vector2(9.9f, 39), new Vector2(-30, 39)
    };

    /** top left corner inner shape, baseline layout coords */
    public static final Vector2[] topLeftCornerInner = new Vector2[] {
            new Vector2(36, -30), new Vector2(64.3f, -30), new Vector2(64.3f, 39),
            new Vector2(36, 13.2f)
    };

    /** top left corner lower shape, baseline layout coords */
    public static final Vector2[] topLeftCornerLower = new Vector2[] {
            new Vector2(-30, 39), new Vector2(9.9f, 39), new Vector2(36, 65.1f),
            new Vector2(-30, 65.1f)
    };

    /** top right corner jaw shape, baseline layout coords */
    public static final Vector2[] topRightCornerJaw = new Vector2[] {
            new Vector2(603.4f, -30), new Vector2(671, -30), new Vector2(671, 39),
            new Vector2(629.9f, 39), new Vector2(603.4f, 13.2f)
    };

    /** top right corner inner shape, baseline layout coords */
    public static final Vector2[] topRightCornerInner = new Vector2[] {
            new Vector2(576.6f, -30), new Vector2(603.4f, -30), new Vector2(603.4f, 13.2f),
            new Vector2(576.6f, 39)
    };

    /** top right corner lower shape, baseline layout coords */
    public static final Vector2[] topRightCornerLower = new Vector2[] {
            new Vector2(629.9f, 39), new Vector2(671, 39), new Vector2(671, 65.1f),
            new Vector2(603.4f, 65.1f)
    };

    /** top middle left jaw shape, baseline layout coords */
    public static final Vector2[] topMiddleLeftJaw = new Vector2[] {
            new Vector2(292.3f, -30), new Vector2(348, -30), new Vector2(348, 13.2f),
            new Vector2(292.3f, 13.2f)
    };

    /** top middle left inner shape, baseline layout coords */
    public static final Vector2[] topMiddleLeftInner = new Vector2[] {
            new Vector2(348, 13.2f), new Vector2(348, 39), new Vector2(339.1f, 13.2f)
    };

    /** top middle left lower shape, baseline layout coords */
    public static final Vector2[] topMiddleLeftLower = new Vector2[] {
            new Vector2(292.3f, 39), new Vector2(292.3f, 13.2f), new Vector2(302.4f, 13.2f)
    };

    /** bottom middle left jaw shape, baseline layout coords */
    public static final Vector2[] bottomMiddleLeftJaw = new Vector2[] {
            new Vector2(292.3f, 388), new Vector2(348, 388), new Vector2(348, 429),
            new Vector2(292.3f, 429)
    };

    /** bottom middle left inner shape, baseline layout coords */
    public static final Vector2[] bottomMiddleLeftInner = new Vector2[] {
            new Vector2(302.4f, 388), new Vector2(292.3f, 388), new Vector2(292.3f, 362)
    };

    /** bottom middle left lower shape, baseline layout coords */
    public static final Vector2[] bottomMiddleLeftLower = new Vector2[] {
            new Vector2(348, 388), new Vector2(339.1f, 388), new Vector2(348, 362)
    };

    /** bottom left corner jaw shape, baseline layout coords */
    public static final Vector2[] bottomLeftCornerJaw = new Vector2[] {
            new Vector2(-30, 362), new Vector2(9.9f, 362), new Vector2(36, 388),
            new Vector2(36, 429), new Vector2(-30, 429)
    };

    /** bottom left corner inner shape, baseline layout coords */
    public static final Vector2[] bottomLeftCornerInner = new Vector2[] {
            new Vector2(-30, 333.8f), new Vector2(36, 333.8f), new Vector2(9.9f, 362),
            new Vector2(-30, 362)
    };

    /** bottom left corner lower shape, baseline layout coords */
    public static final Vector2[] bottomLeftCornerLower = new Vector2[] {
            new Vector2(36, 388), new Vector2(64.3f, 362), new Vector2(64.3f, 429),
            new Vector2(36, 429)
    };

    /** bottom right corner jaw shape, baseline layout coords */
    public static final Vector2[] bottomRightCornerJaw = new  Vector2[] {
            new Vector2(603.4f, 429), new Vector2(603.4f, 388), new Vector2(629.9f, 362),
            new Vector2(671, 362), new Vector2(671, 429)
    };

    /** bottom right corner inner shape, baseline layout coords */
    public static final Vector2[] bottomRightCornerInner = new Vector2[] {
            new Vector2(576.6f, 362), new Vector2(603.4f, 388), new Vector2(603.4f, 429),
            new Vector2(576.6f, 429)
    };

    /** bottom right corner lower shape, baseline layout coords */
    public static final Vector2[] bottomRightCornerLower = new Vector2[] {
            new Vector2(629.9f, 362), new Vector2(603.4f, 333.8f), new Vector2(671, 333.8f),
            new Vector2(671, 362)
    };

    /** Indexed corner cushion shapes, baseline layout coords. */
    public static final Vector2[][][] cushionShapes = new  Vector2[][][] {
            new Vector2[][] {
                    topLeftCornerJaw, topLeftCornerInner, topLeftCornerLower
            },
            new Vector2[][] {
                    topRightCornerJaw, topRightCornerInner,
                    topRightCornerLower
            },
            new Vector2[][] {
                    topMiddleLeftJaw, topMiddleLeftInner,
                    topMiddleLeftLower
            },
            new Vector2[][] {
                    bottomMiddleLeftJaw, bottomMiddleLeftInner,
                    bottomMiddleLeftLower
            },
            new Vector2[][] {
                    bottomLeftCornerJaw, bottomLeftCornerInner,
                    bottomLeftCornerLower
            },
            new Vector2[][] {
                    bottomRightCornerJaw, bottomRightCornerInner,
                    bottomRightCornerLower
            }
    };

    /** top left pocket outer shape, baseline layout coords */
    public static final Vector2[] topLeftPocketOuter = new Vector2[] {
            new Vector2(-30, -30), new Vector2(36, -30), new Vector2(36, 65.1f),
            new Vector2(-30, 65.1f)
    };

    /** top left pocket inner shape, baseline layout coords */
    public static final Vector2[] topLeftPocketInner = new Vector2[] {
            new Vector2(-30, -30), new Vector2(64.3f, -30), new Vector2(64.3f, 39),
            new Vector2(-30, 39)
    };

    /** top right corner outer shape, baseline layout coords */
    public static final Vector2[] topRightPocketOuter = new Vector2[] {
            new Vector2(576.6f, -30), new Vector2(671, -30), new Vector2(671, 39),
            new Vector2(576.6f, 39)
    };

    /** top right corner inner shape, baseline layout coords */
    public static final Vector2[] topRightPocketInner = new Vector2[] {
            new Vector2(603.4f, -30), new Vector2(671, -30), new Vector2(671, 65.1f),
            new Vector2(603.4f, 65.1f)
    };

    /** top middle pocket jaw shape, baseline layout coords */
    public static final Vector2[] topMiddlePocketJaw = new Vector2[] {
            new Vector2(292.3f, -30), new Vector2(348, -30), new Vector2(348, 39),
            new Vector2(292.3f, 39)
    };

    /** bottom middle pocket jaw shape, baseline layout coords */
    public static final Vector2[] bottomMiddlePocketJaw = new Vector2[] {
            new Vector2(292.3f, 362), new Vector2(348, 362), new Vector2(348, 429),
            new Vector2(292.3f, 429)
    };

    /** bottom left corner outer shape, baseline layout coords */
    public static final Vector2[] bottomLeftPocketOuter = new Vector2[] {
            new Vector2(-30, 333.8f), new Vector2(36, 333.8f), new Vector2(36, 429),
            new Vector2(-30, 429)
    };

    /** bottom left corner inner shape, baseline layout coords */
    public static final Vector2[] bottomLeftPocketInner = new Vector2[] {
            new Vector2(-30, 362), new Vector2(64.3f, 362), new Vector2(64.3f, 429),
            new Vector2(-30, 429)
    };

    /** bottom right corner outer shape, baseline layout coords */
    public static final Vector2[] bottomRightPocketOuter = new Vector2[] {
            new Vector2(603.4f, 333.8f), new Vector2(671, 333.8f), new Vector2(671, 429),
            new Vector2(603.4f, 429)
    };

    /** bottom right corner inner shape, baseline layout coords */
    public static final Vector2[] bottomRightPocketInner = new Vector2[] {
            new Vector2(576.6f, 362), new Vector2(671, 362),  new Vector2(671, 429),
            new Vector2(576.6f, 429)
    };

    /** Indexed pocket shapes, baseline layout coords. */
    public static final Vector2[][][] pocketShapes = new Vector2[][][] {
            new Vector2[][] {
                    topLeftPocketOuter, topLeftPocketInner
            },
            new Vector2[][] {
                    topRightPocketOuter, topRightPocketInner
            },
            new Vector2[][] {
                    topMiddlePocketJaw
            },
            new Vector2[][] {
                    bottomMiddlePocketJaw
            },
            new Vector2[][] {
                    bottomLeftPocketOuter, bottomLeftPocketInner
            },
            new Vector2[][] {
                    bottomRightPocketOuter, bottomRightPocketInner
            }
    };

    /** Indexed pocket cushion fixture ids. */
    public static final int[][] cushionSensorIds = new int[][] {
            new int[] { 17, 19 }, new int[] { 19, 18 }, new int[] { 19 },
            new int[] { 20 }, new int[] { 17, 20 }, new int[] { 18, 20 }
    };

    /** Indexed rounded cushion centers, layout coords. */
    public static final Vector2[] sensorCenters = {
            new Vector2(-1.5f, -1.5f), new Vector2(570.4f, -1.5f),
            new Vector2(284.9f, -15), new Vector2(284.9f, 334),
            new Vector2(-1.5f, 322), new Vector2(570.1f, 322)
    };

    /** Indexed rounded cushion radii, layout units. */
    public static final float[] sensorRadii = {
            18.5f, 19.5f, 10, 10, 18.5f, 19
    };

    /**
     * Indexed corner shapes (triangles), layout coords.
     */
    public static final Vector2[][][] cornerSensorShapes = new Vector2[][][] {
            new Vector2[][] {
                    new Vector2[] { new Vector2(-9, 13), new Vector2(18, -11), new Vector2(-15, -20) }
            },
            new Vector2[][] {
                    new Vector2[] { new Vector2(554, -11), new Vector2(580, 13), new Vector2(585, -18) }
            },
            new Vector2[][] {
                    new Vector2[] { new Vector2(259, -5), new Vector2(285, -19), new Vector2(285, -39) },
                    new Vector2[] { new Vector2(285, -39), new Vector2(285, -19), new Vector2(310, -5) }
            },
            new Vector2[][] {
                    new Vector2[] { new Vector2(259, 326), new Vector2(285, 359), new Vector2(285, 339) },
                    new Vector2[] { new Vector2(285, 339), new Vector2(285, 359), new Vector2(310, 326) }
            },
            new Vector2[][] {
                    new Vector2[] { new Vector2(18, 330), new Vector2(-9, 305), new Vector2(-14, 341) }
            },
            new Vector2[][] {
                    new Vector2[] { new Vector2(580, 305), new Vector2(554, 330), new Vector2(586, 338) }
            }
    };

    /**
     * getPocketPosition and createBodies both write to this vector, and each call overwrites it.
     */
    static Vector2 scratchVector = new Vector2();
    /**
     * Returns scratchVector itself, so a caller must read or copy the result before the next call.
     * Ids outside 22 to 27 give (0, 0). Example: id 22 at (34.6, 36.1) gives (-1.4, -2.9) ×
     * 0.027931819 ≈ (-0.0391, -0.0810).
     */
    public static Vector2 getPocketPosition(int pocketId) {
        int i = pocketId - 22;
        if (i >= 0 && i < 6) {
            scratchVector.set((pocketCenters[i].x - 36f) * 0.027931819f,
                    (pocketCenters[i].y - 39f) * 0.027931819f);
        } else {
            scratchVector.set(0f, 0f);
        }
        return scratchVector;
    }

    Body pocketBody;
    Body pocketSensorBody;
    Body cushionBody;
    Body cornerSensorBody;

    boolean created = false;

    TableLayout() {
    }

    /**
     * Only the two pocket circles carry this object, whose type is the pocket id, as user data.
     * Jaw, cushion and corner fixtures carry types 16 to 20, which isPocketId rejects.
     */
    public static void handleContact(Contact contact) {
        BodyData b1 = (BodyData) contact.getFixtureA().getUserData();
        BodyData b2 = (BodyData) contact.getFixtureB().getUserData();

        // Fixtures without user data are ignored.
        if (b1 == null || b2 == null) return;

        // Either fixture order can occur, so both are checked. The cast needs Ball.isBall to
        // accept only types held by Ball instances.
        if (isPocketId(b1.type) && Ball.isBall(b2.type)) {
            Ball ball = (Ball) b2;
            ball.pocketAt(b1.type);
        } else if (isPocketId(b2.type) && Ball.isBall(b1.type)) {
            Ball ball = (Ball) b1;
            ball.pocketAt(b2.type);
        }
    }

    public final static int toPocketIndex(int pocketId) {
        return pocketId - 22;
    }

    public final static int toPocketId(int pocketIndex) {
        return pocketIndex + 22;
    }

    /**
     * The range is inclusive, 21 to 27, one id wider than pocketIds.
     */
    public final static boolean isPocketId(int id) {
        return id >= 21 && id <= 27;
    }

    /**
     * pocketId must be one of pocketIds. Any other id throws ArrayIndexOutOfBoundsException once the
     * per-pocket tables are read, after the bodies already exist. Each call adds four new static
     * bodies, and the fields keep only the newest. The pocket starts open, the same state as
     * setEnabled(true).
     */
    public void createBodies(World world, int pocketId) {
        created = true;
        type = pocketId;

        int pocketIndex;
        BodyDef bodyDef;
        PolygonShape poly;
        CircleShape circ;
        FixtureDef fixDef;
        FixtureDef sensorFixDef;

        // pocket
        pocketIndex = toPocketIndex(type);

        bodyDef = new BodyDef();
        bodyDef.type = BodyType.StaticBody;
        bodyDef.position.set(0, 0);
        pocketBody = world.createBody(bodyDef);
        pocketBody.setUserData(this);
        pocketBody.setActive(true);

        pocketSensorBody = world.createBody(bodyDef);
        pocketSensorBody.setUserData(this);
        pocketSensorBody.setActive(true);

        // cushions
        bodyDef = new BodyDef();
        bodyDef.type = BodyType.StaticBody;
        bodyDef.position.set(0, 0);
        cushionBody = world.createBody(bodyDef);
        cushionBody.setUserData(this);
        // The closing cushions stay inactive until setEnabled(false).
        cushionBody.setActive(false);

        // corner shapes
        bodyDef = new BodyDef();
        bodyDef.type = BodyType.StaticBody;
        bodyDef.position.set(0, 0);
        cornerSensorBody = world.createBody(bodyDef);
        cornerSensorBody.setUserData(this);
        cornerSensorBody.setActive(true);

        // create fixtures

        poly = new PolygonShape();
        // One shape of each kind is reused for every fixture. Box2D copies the shape at
        // createFixture, so later changes leave earlier fixtures unchanged.
        circ = new CircleShape();

        fixDef = new FixtureDef();
        sensorFixDef = new FixtureDef();

        // create pocket jaw disks
        fixDef.density = 0;
        fixDef.restitution = 0;
        fixDef.isSensor = true;

        sensorFixDef.density = 0;
        sensorFixDef.restitution = 0;
        sensorFixDef.isSensor = true;

        // Both pocket circles share this center.
        scratchVector.set((pocketCenters[pocketIndex].x - 36),
                (pocketCenters[pocketIndex].y - 39));
        scratchVector.x *= 0.027931819f;
        scratchVector.y *= 0.027931819f;

        circ.setPosition(scratchVector);
        circ.setRadius(pocketRadii[pocketIndex]);
        sensorFixDef.shape = circ;

        // The outer circle's mask excludes category 2, which is the inner circle. A positive group
        // index makes fixtures sharing group 2 always collide, regardless of category and mask.
        sensorFixDef.filter.groupIndex = 2;
        sensorFixDef.filter.categoryBits = 4;
        sensorFixDef.filter.maskBits = ~ 2;

        // handleContact reads this user data to report which pocket was entered.
        pocketBody.createFixture(sensorFixDef).setUserData(this);

        // The inner circle is 5 layout units smaller (5 × 0.027931819 = 0.13965909): 12 units for
        // corners, 10 for middle pockets.
        circ.setRadius(pocketRadii[pocketIndex] - 0.13965909f);
        sensorFixDef.shape = circ;

        sensorFixDef.filter.groupIndex = 2;
        sensorFixDef.filter.categoryBits = 2;
        // The mask excludes category 4, so the two circles filter each other out.
        sensorFixDef.filter.maskBits = ~ 4;

        pocketSensorBody.createFixture(sensorFixDef).setUserData(this);

        // create cushion jaws
        fixDef.density = 0;
        fixDef.restitution = 0;
        fixDef.isSensor = false;

        Vector2[][] cpoly = cushionShapes[pocketIndex];
        Vector2[] vecs;
        // The jaws go on pocketBody, so they are active only while the pocket is open.
        for (int i = 0; i < cpoly.length; i++) {
            vecs = new Vector2[cpoly[i].length];
            for (int j = 0; j < vecs.length; j++) {
                vecs[j] = new Vector2(cpoly[i][j].x - 36,
                        cpoly[i][j].y - 39);
                vecs[j].x *= 0.027931819f;
                vecs[j].y *= 0.027931819f;
            }

            // Every polygon in these tables has 3 to 5 vertices, within Box2D's limit of 8.
            poly.set(vecs);
            fixDef.shape = poly;
            pocketBody.createFixture(fixDef).setUserData(
                    new BodyData(16));
        }

        // create pocket cushions
        fixDef.density = 0;
        fixDef.restitution = 0.8f;
        fixDef.isSensor = false;

        cpoly = pocketShapes[pocketIndex];
        for (int i = 0; i < cpoly.length; i++) {
            vecs = new Vector2[cpoly[i].length];
            for (int j = 0; j < vecs.length; j++) {
                vecs[j] = new Vector2(cpoly[i][j].x - 36, cpoly[i][j].y - 39);
                vecs[j].x *= 0.027931819f;
                vecs[j].y *= 0.027931819f;
            }

            poly.set(vecs);
            fixDef.shape = poly;
            // cushionSensorIds[pocketIndex] needs one id per shape in pocketShapes[pocketIndex]. A
            // shorter row throws here.
            cushionBody.createFixture(fixDef).setUserData(
                    new BodyData(cushionSensorIds[pocketIndex][i]));
        }

        // create rounded pocket cushions
        fixDef.density = 0;
        fixDef.restitution = 0.8f;
        fixDef.isSensor = false;

        // sensorRadii are in layout units, e.g. 18.5 × 0.027931819 ≈ 0.5167.
        circ.setRadius(sensorRadii[pocketIndex] * 0.027931819f);
        // sensorCenters are already relative to the layout origin, so they are only scaled and not
        // shifted. Example: (-1.5, -1.5) sits beside the top left pocket's shifted center (-1.4,
        // -2.9).
        scratchVector.set(sensorCenters[pocketIndex].x,
                sensorCenters[pocketIndex].y);
        scratchVector.x *= 0.027931819f;
        scratchVector.y *= 0.027931819f;
        circ.setPosition(scratchVector);

        fixDef.shape = circ;
        cushionBody.createFixture(fixDef).setUserData(new BodyData(
                16));

        // create corner shapes
        fixDef.density = 0;
        fixDef.restitution = 0.8f;
        fixDef.isSensor = false;

        // From here on this filter applies: category 1, colliding only with fixtures whose
        // category includes bit 8. Earlier fixDef fixtures used FixtureDef's default filter.
        fixDef.filter.groupIndex = 0;
        fixDef.filter.categoryBits = 1;
        fixDef.filter.maskBits = 8;

        cpoly = cornerSensorShapes[pocketIndex];

        // Middle pockets get two triangles and corners get one.
        for (int i = 0; i < cpoly.length; i++) {
            vecs = new Vector2[cpoly[i].length];
            for (int j = 0; j < vecs.length; j++) {
                // These coordinates are also origin-relative, so they are scaled without the (36,
                // 39) shift.
                vecs[j] = new Vector2(cpoly[i][j].x, cpoly[i][j].y);
                vecs[j].x *= 0.027931819f;
                vecs[j].y *= 0.027931819f;
            }
            poly.set(vecs);
            fixDef.shape = poly;
            cornerSensorBody.createFixture(fixDef).setUserData(
                    new BodyData(16));

        }
    }

    /**
     * Enables or disables pocket cushions.
     * @param enable Open pockets if true, pockets closed by cushions if false.
     */
    public void setEnabled(boolean enable) {
        // In either state exactly one set is active. pocketBody holds the outer circle and the
        // jaws, so both go off together when the pocket closes.
        if (enable) {
            pocketBody.setActive(true);
            pocketSensorBody.setActive(true);

            cushionBody.setActive(false);
        } else {
            pocketBody.setActive(false);
            pocketSensorBody.setActive(false);

            cushionBody.setActive(true);
        }
    }
}
