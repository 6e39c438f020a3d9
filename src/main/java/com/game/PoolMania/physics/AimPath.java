/*
 * Predicts where the cue ball's straight aim line first meets something for a given angle. aim()
 * fixes the angle and reads the cue ball centre as the origin. It builds the line as y = slope*x +
 * intercept or, near vertical, as x = invSlope*y + intercept. It then scans every active body of
 * nonzero type in the physics world, intersects the line with a circle whose size depends on the
 * body's kind, and keeps the hit nearest the origin. If nothing is hit, the point where the line
 * leaves the table rectangle is used, and PhysicsWorld.shoot copies the resulting public fields
 * into ShotTracker.
 */
package com.game.PoolMania.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.game.PoolMania.gameplay.GameScreen;
import com.game.PoolMania.objects.Trail;
import com.rabbit.gbd.math.Vector2;

import java.util.Iterator;

public final class AimPath
{
	/**
	 * Aim point on the line: where it meets the circle around the hit body, the origin itself when
	 * already touching, or a rail point when nothing is hit. aim() seeds it with (100, 100) so
	 * that any real hit is nearer.
	 */
	public float targetX;
	public float targetY;
	/**
	 * Type of the body hit, or 16 when the path runs to the table edge.
	 */
	public int hitType;
	/**
	 * Centre of the body hit; aim() does not reset it, so it keeps its old value when nothing is
	 * hit.
	 */
	public float hitX;
	public float hitY;
	/**
	 * Set only for bodies passing Ball.isBall; null for other kinds and when nothing is hit.
	 */
	public Ball hitBody;
	/**
	 * Radians from atan2, pointing from the aim point to the hit ball's centre; 0 unless a
	 * Ball.isBall body is hit.
	 */
	public float hitAngle;

	/**
	 * Near-vertical cut-offs: tan(1.55) is large and positive and tan(1.59) large and negative,
	 * because 1.59 lies past pi/2. A tangent outside this pair makes the line steep.
	 */
	private static final float tanLowLimit = (float)Math.tan(1.55);
	private static final float tanHighLimit = (float)Math.tan(1.59);

	/**
	 * When true the line is held as x in terms of y and slope is -1 and unused; otherwise invSlope
	 * is -1 and unused.
	 */
	private boolean steep;

	private float aimAngle;
	private float slope;
	private float invSlope;
	private float intercept;
	private float originX;
	private float originY;
	/**
	 * Signs of sin and cos of the angle. Both flags of a pair are false when the angle lies
	 * exactly on an axis, so that component lets points on either side through; e.g. angle 0
	 * clears canUp and canDown.
	 */
	private boolean canUp;
	private boolean canRight;
	private boolean canDown;
	private boolean canLeft;

	final GameScreen owner;
	/**
	 * Scratch output of the intersect methods, read by findNearestBody right after a true result.
	 */
	private Vector2 tmpPoint;

	public AimPath(GameScreen owner)
	{
		this.owner = owner;
		tmpPoint = new Vector2(0.0f, 0.0f);
	}

	/**
	 * Returns the type of the nearest body on the path, or -1, and rewrites the target and hit
	 * fields whenever a body beats the current target by Manhattan distance from the origin.
	 * Branches are tried in order, so a type passing Ball.isBall never reaches the trail or
	 * objects.Ball tests.
	 */
	private int findNearestBody()
	{
		PhysicsWorld world = owner.ballPhysics;
		int type = -1;
		Iterator<Body> iterator = world.world.getBodies();
		while (iterator.hasNext())
		{
			Body body = iterator.next();
			// User data must be a non-null BodyData for these casts; type 0 bodies are never
			// candidates.
			if (!body.isActive() || ((BodyData)body.getUserData()).type == 0)
				continue;

			Vector2 position = body.getPosition();
			if (Ball.isBall(((BodyData)body.getUserData()).type))
			{
				Ball ball = (Ball)body.getUserData();
				if (intersectNarrowCircle(position))
				{
					float distx = tmpPoint.x - originX;
					float disty = tmpPoint.y - originY;
					// E.g. origin (2, 2) with the seed target (100, 100) gives a current length of
					// 196, so a hit at (5, 3), length 4, replaces it.
					if (isCloser(targetX - originX, targetY - originY, distx, disty))
					{
						targetX = tmpPoint.x;
						targetY = tmpPoint.y;
						hitX = position.x;
						hitY = position.y;
						hitBody = ball;
						type = hitBody.type;
					}
				}
			}
			else if (Trail.isTrailType(((BodyData)body.getUserData()).type))
			{
				if (intersectWideCircle(position))
				{
					float distx = tmpPoint.x - originX;
					float disty = tmpPoint.y - originY;
					if (isCloser(targetX - originX, targetY - originY, distx, disty))
					{
						targetX = tmpPoint.x;
						targetY = tmpPoint.y;
						hitX = position.x;
						hitY = position.y;
						hitBody = null;
						type = ((BodyData)body.getUserData()).type;
					}
				}
			}
			else if (com.game.PoolMania.objects.Ball.isBallType(((BodyData)body.getUserData()).type))
			{
				if (intersectMediumCircle(position))
				{
					float distx = tmpPoint.x - originX;
					float disty = tmpPoint.y - originY;
					if (isCloser(targetX - originX, targetY - originY, distx, disty))
					{
						targetX = tmpPoint.x;
						targetY = tmpPoint.y;
						hitX = position.x;
						hitY = position.y;
						hitBody = null;
						type = ((BodyData)body.getUserData()).type;
					}
				}
			}
		}
		return type;
	}

	/**
	 * Inside the rectangle [0.30725, 15.585955] by [0.30725, 8.74266] and not behind the origin on
	 * any axis the aim moves along. E.g. aiming up-right rejects any point with dy < 0 or dx < 0.
	 */
	private final boolean inTable(float x, float y)
	{
		if (!(x < 0.30725f) && !(x > 15.585955f) && !(y < 0.30725f) && !(y > 8.74266f))
		{
			float dx = x - originX;
			float dy = y - originY;
			if (!canUp || !(dy < 0))
			{
				if (!canDown || !(dy > 0))
				{
					if (!canRight || !(dx < 0))
					{
						return !canLeft || !(dx > 0);
					}
					return false;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Compares Manhattan lengths and is true only when (nextx, nexty) is strictly shorter than (currx,
	 * curry), so a tie keeps the current point. E.g. (3, -1) has length 4 and beats (2, 3), which
	 * has length 5.
	 */
	private final boolean isCloser(float currx, float curry, float nextx, float nexty)
	{
		return (nextx < 0 ? -nextx : nextx) + (nexty < 0 ? -nexty : nexty) < (currx < 0 ? -currx : currx) + (curry < 0 ? -curry : curry);
	}

	/**
	 * Uses two squared radii: within 0.41271862 of the origin the body counts only if it lies
	 * within 90 degrees of the aim, and the hit is the origin. Otherwise the line is intersected
	 * with a circle of squared radius 0.37761024, and the nearer forward root is kept.
	 */
	private boolean intersectNarrowCircle(Vector2 position)
	{
		boolean found = true;
		boolean intersect = false;
		float cx = position.x;
		float cy = position.y;
		float dx = cx - originX;
		float dy = cy - originY;
		float rsq = 0.41271862f;
		if (dx * dx + dy * dy < rsq)
		{
			// Already touching: only counts when the body lies ahead of the aim direction
			float ang;
			// Aim minus bearing to the body, wrapped into [0, 2pi); below pi/2 or above 3pi/2
			// means ahead. E.g. aim 0.1 and bearing 6.2 give -6.1, which wraps to about 0.18 and
			// counts as ahead.
			if ((ang = (aimAngle - (float)Math.atan2(dy, dx)) % 6.2831855f) < 0)
			{
				ang += 6.2831855f;
			}
			if (ang < 1.5707964f || ang > 4.712389f)
			{
				tmpPoint.x = originX;
				tmpPoint.y = originY;
				intersect = true;
			}
		} else if (steep)
		{
			// Solve the aim line x = invSlope * y + intercept against the circle around the body
			float a = (invSlope * invSlope + 1);
			float d = -2 * (invSlope * (cx - intercept) + cy);
			float z = (cx - intercept) * (cx - intercept) + cy * cy - 0.37761024f;
			float negb = (- d);
			// Discriminant b^2 - 4ac of the quadratic in y, with a as above, b = d and c = z; a
			// negative value means the line misses the circle.
			float detsqrt = d * d - z * (4 * a);
			if (detsqrt < 0.0f)
				return intersect;
			float a2i = 1.0f / (2 * a);

			float y1 = (negb + (float)Math.pow(detsqrt, 0.5)) * a2i;
			float y2 = (negb - (float)Math.pow(detsqrt, 0.5)) * a2i;
			// Each root must lie on the table in y and ahead of the origin in y. When both do, the
			// one nearer the origin is kept, and y1 wins a tie.
			boolean valid1 = inTableY(y1);
			boolean valid2 = inTableY(y2);
			if (!valid1 && !valid2)
			{
				found = false;
			}
			else if (valid1 && !valid2)
			{
				tmpPoint.y = y1;
			}
			else if (valid2 && !valid1)
			{
				tmpPoint.y = y2;
			}
			else if (isCloser(0.0f, y1 - originY, 0.0f, y2 - originY))
			{
				tmpPoint.y = y2;
			}
			else
			{
				tmpPoint.y = y1;
			}
			if (found)
				tmpPoint.x = (invSlope * tmpPoint.y + intercept);
			// Full check of the chosen point, which also rejects points behind the origin in x.
			if (!inTable(tmpPoint.x, tmpPoint.y))
				return intersect;
			intersect = found;
		}
		else
		{
			// Solve the aim line y = slope * x + intercept against the circle around the body
			float a = slope * slope + 1;
			// Substituting y = slope*x + intercept into (x-cx)^2 + (y-cy)^2 = r^2 gives a =
			// slope^2 + 1, b = d and c = z.
			float d = -2 * (slope * (cy - intercept) + cx);
			float z = cx * cx + (cy - intercept) * (cy - intercept) - 0.37761024f;
			float negb = (- d);
			float detsqrt = d * d - z * (4 * a);
			if (detsqrt < 0.0f)
				return intersect;
			float a2i = 1.0f / (2 * a);

			float x1 = (negb + (float)Math.pow(detsqrt, 0.5)) * a2i;
			float x2 = (negb - (float)Math.pow(detsqrt, 0.5)) * a2i;
			boolean valid1 = inTableX(x1);
			boolean valid2 = inTableX(x2);
			if (!valid1 && !valid2)
			{
				found = false;
			}
			else if (valid1 && !valid2)
			{
				tmpPoint.x = x1;
			}
			else if (valid2 && !valid1)
			{
				tmpPoint.x = x2;
			}
			else if (isCloser(x1 - originX, 0.0f, x2 - originX, 0.0f))
			{
				tmpPoint.x = x2;
			}
			else
			{
				tmpPoint.x = x1;
			}
			if (found)
				tmpPoint.y = (slope * tmpPoint.x + intercept);
			if (!inTable(tmpPoint.x, tmpPoint.y))
				return intersect;
			intersect = found;
		}
		return intersect;
	}

	private void refreshOrigin()
	{
		// Set origin to centre of cueball
		Vector2 pos = owner.ballPhysics.getCueBallPosition();
		originX = pos.x;
		originY = pos.y;
	}

	/**
	 * Caches the angle, the direction flags, the origin and the line through the origin. E.g.
	 * angle 0 gives tan 0, so the line is not steep, slope is 0 and intercept is originY, i.e. y =
	 * originY.
	 */
	private void setAimAngle(float aimAngle)
	{
		this.aimAngle = aimAngle;
		double sin = Math.sin(aimAngle);
		double cos = Math.cos(aimAngle);
		canUp = sin > 0;
		canRight = cos > 0;
		canDown = sin < 0;
		canLeft = cos < 0;
		steep = false;
		// The origin must be current before the intercept below is derived from it.
		refreshOrigin();
		double tanOrCot = Math.tan(aimAngle);
		// E.g. 1.5707964f lies just past pi/2, so its tangent is a huge negative number and the
		// line goes steep. Then invSlope = tan(0) = 0 and intercept = originX, i.e. x = originX.
		if (Double.isNaN(tanOrCot))
			steep = true;
		else if (Double.isInfinite(tanOrCot))
			steep = true;
		else if (tanOrCot > tanLowLimit)
			steep = true;
		else if (tanOrCot < tanHighLimit)
			steep = true;
		if (steep)
		{
			tanOrCot = Math.tan(1.5707964f - aimAngle);
			slope = - 1;
			invSlope = (float)tanOrCot;
			intercept = (float)(originX - tanOrCot * originY);
		}
		else
		{
			slope = (float)tanOrCot;
			invSlope = - 1;
			intercept = originY - (float)(tanOrCot * originX);
		}
	}

	/**
	 * Same test as intersectNarrowCircle, for trail bodies, with squared radii 1.7975497 for the
	 * touching check and 1.7234321 for the line intersection.
	 */
	private boolean intersectWideCircle(Vector2 position)
	{
		boolean found = true;
		boolean intersect = false;
		float cx = position.x;
		float cy = position.y;
		float dx = cx - originX;
		float dy = cy - originY;
		float rsq = 1.7975497f;
		if (dx * dx + dy * dy < rsq)
		{
			float ang;
			if ((ang = (aimAngle - (float)Math.atan2(dy, dx)) % 6.2831855f) < 0)
				ang += 6.2831855f;
			if (ang < 1.5707964f || ang > 4.712389f)
			{
				tmpPoint.x = originX;
				tmpPoint.y = originY;
				intersect = true;
			}
		}
		else
		{
			if (steep)
			{
				float a = invSlope * invSlope + 1;
				float d = -2 * (invSlope * (cx - intercept) + cy);
				float z = (cx - intercept) * (cx - intercept) + cy * cy - 1.7234321f;
				float negb = (- d);
				float detsqrt = d * d - z * (4 * a);
				if (detsqrt < 0.0f)
					return intersect;
				float a2i = 1.0f / (2 * a);

				float y1 = (negb + (float)Math.pow(detsqrt, 0.5)) * a2i;
				float y2 = (negb - (float)Math.pow(detsqrt, 0.5)) * a2i;
				boolean valid1 = inTableY(y1);
				boolean valid2 = inTableY(y2);
				if (!valid1 && !valid2)
				{
					found = false;
				}
				else if (valid1 && !valid2)
				{
					tmpPoint.y = y1;
				}
				else if (valid2 && !valid1)
				{
					tmpPoint.y = y2;
				}
				else if (isCloser(0.0f, y1 - originY, 0.0f, y2 - originY))
				{
					tmpPoint.y = y2;
				}
				else
				{
					tmpPoint.y = y1;
				}
				if (found)
					tmpPoint.x = (invSlope * tmpPoint.y + intercept);
				if (!inTable(tmpPoint.x, tmpPoint.y))
					return intersect;
			}
			else
			{
				float a = slope * slope + 1;
				float d = -2 * (slope * (cy - intercept) + cx);
				float z = cx * cx + (cy - intercept) * (cy - intercept) - 1.7234321f;
				float negb = (- d);
				float detsqrt = d * d - z * (4 * a);
				if (detsqrt < 0.0f)
					return intersect;
				float a2i = 1.0f / (2 * a);
				float x1 = (negb + (float)Math.pow(detsqrt, 0.5)) * a2i;
				float x2 = (negb - (float)Math.pow(detsqrt, 0.5)) * a2i;
				boolean valid1 = inTableX(x1);
				boolean valid2 = inTableX(x2);
				if (!valid1 && !valid2)
					found = false;
				else if (valid1 && !valid2)
					tmpPoint.x = x1;
				else if (valid2 && !valid1)
					tmpPoint.x = x2;
				else if (isCloser(x1 - originX, 0.0f, x2 - originX, 0.0f))
					tmpPoint.x = x2;
				else
					tmpPoint.x = x1;
				if (found)
					tmpPoint.y = (slope * tmpPoint.x + intercept);
				if (!inTable(tmpPoint.x, tmpPoint.y))
					return intersect;
			}
			intersect = found;
		}
		return intersect;
	}

	/**
	 * Places the target 31.786 units along the aim, farther than the rectangle's diagonal of about
	 * 17.45. It then cuts the target back to the first rail the segment crosses, testing left,
	 * right, bottom and top in that order.
	 */
	private final void projectTarget()
	{
		targetX = (float)(31.786409378051758 * Math.cos(aimAngle) + originX);
		targetY = (float)(31.786409378051758 * Math.sin(aimAngle) + originY);
		if (segmentsCross(originX, originY, targetX, targetY, 0.30725f, 0.30725f, 0.30725f, 8.74266f) && originX >= 0.30725f)
		{
			targetX = 0.30725f;
			// On a side rail y comes from the line and is clamped to the rail's length; the steep
			// form inverts x = invSlope*y + intercept.
			targetY = steep ? (targetX - intercept) / invSlope : (slope * targetX + intercept);
			if (targetY > 8.74266f)
				targetY = 8.74266f;
			if (targetY < 0.30725f)
				targetY = 0.30725f;
		}
		else if (segmentsCross(originX, originY, targetX, targetY, 15.585955f, 0.30725f, 15.585955f, 8.74266f) && originX <= 15.585955f)
		{
			targetX = 15.585955f;
			targetY = steep ? (targetX - intercept) / invSlope : (slope * targetX + intercept);
			if (targetY > 8.74266f)
				targetY = 8.74266f;
			if (targetY < 0.30725f)
				targetY = 0.30725f;
		}
		else if (segmentsCross(originX, originY, targetX, targetY, 0.30725f, 0.30725f, 15.585955f, 0.30725f) && originY >= 0.30725f)
		{
			// Top and bottom rails solve the line for x, and the result is not clamped.
			targetY = 0.30725f;
			if (steep)
				targetX = (invSlope * targetY + intercept);
			else
				targetX = (targetY - intercept) / slope;
		}
		else if (segmentsCross(originX, originY, targetX, targetY, 0.30725f, 8.74266f, 15.585955f, 8.74266f) && originY <= 8.74266f)
		{
			targetY = 8.74266f;
			if (steep)
				targetX = (invSlope * targetY + intercept);
			else
				targetX = (targetY - intercept) / slope;
		}
	}

	/**
	 * One-axis form of inTable, used to filter quadratic roots before the other coordinate is
	 * known.
	 */
	private final boolean inTableX(float x)
	{
		if (!(x < 0.30725f) && !(x > 15.585955f))
		{
			float dx = x - originX;
			if (!canRight || !(dx < 0))
			{
				return !canLeft || !(dx > 0);
			}
			return false;
		}
		return false;
	}

	/**
	 * Same test for objects.Ball types, with squared radii 0.8755643 and 0.824072.
	 */
	private boolean intersectMediumCircle(Vector2 position)
	{
		boolean found = true;
		boolean intersect = false;
		float cx = position.x;
		float cy = position.y;
		float dx = cx - originX;
		float dy = cy - originY;
		float rsq = 0.8755643f;
		if (dx * dx + dy * dy < rsq)
		{
			float ang;
			if ((ang = (aimAngle - (float)Math.atan2(dy, dx)) % 6.2831855f) < 0)
				ang += 6.2831855f;
			if (ang < 1.5707964f || ang > 4.712389f)
			{
				tmpPoint.x = originX;
				tmpPoint.y = originY;
				intersect = true;
			}
		}
		else
		{
			if (steep)
			{
				float a = (invSlope * invSlope + 1);
				float d = -2 * (invSlope * (cx - intercept) + cy);
				float z = (cx - intercept) * (cx - intercept) + cy * cy - 0.824072f;
				float negb = (- d);
				float detsqrt = d * d - z * (4 * a);
				if (detsqrt < 0.0f)
					return intersect;
				float a2i = 1.0f / (2 * a);

				float y1 = (negb + (float)Math.pow(detsqrt, 0.5)) * a2i;
				float y2 = (negb - (float)Math.pow(detsqrt, 0.5)) * a2i;
				boolean valid1 = inTableY(y1);
				boolean valid2 = inTableY(y2);
				if (!valid1 && !valid2)
				{
					found = false;
				}
				else if (valid1 && !valid2)
				{
					tmpPoint.y = y1;
				}
				else if (valid2 && !valid1)
				{
					tmpPoint.y = y2;
				}
				else if (isCloser(0.0f, y1 - originY, 0.0f, y2 - originY))
				{
					tmpPoint.y = y2;
				}
				else
				{
					tmpPoint.y = y1;
				}
				if (found)
					tmpPoint.x = (invSlope * tmpPoint.y + intercept);
				if (!inTable(tmpPoint.x, tmpPoint.y))
					return intersect;
			}
			else
			{
				float a = slope * slope + 1;
				float d = -2 * (slope * (cy - intercept) + cx);
				float z = cx * cx + (cy - intercept) * (cy - intercept) - 0.824072f;
				float negb = (- d);
				float detsqrt = d * d - z * (4 * a);
				if (detsqrt < 0.0f)
					return intersect;
				float a2i = 1.0f / (2 * a);
				float x1 = (negb + (float)Math.pow(detsqrt, 0.5)) * a2i;
				float x2 = (negb - (float)Math.pow(detsqrt, 0.5)) * a2i;
				boolean valid1 = inTableX(x1);
				boolean valid2 = inTableX(x2);
				if (!valid1 && !valid2)
				{
					found = false;
				}
				else if (valid1 && !valid2)
				{
					tmpPoint.x = x1;
				}
				else if (valid2 && !valid1)
				{
					tmpPoint.x = x2;
				}
				else if (isCloser(x1 - originX, 0.0f, x2 - originX, 0.0f))
				{
					tmpPoint.x = x2;
				}
				else
				{
					tmpPoint.x = x1;
				}
				if (found)
					tmpPoint.y = (slope * tmpPoint.x + intercept);
				if (!inTable(tmpPoint.x, tmpPoint.y))
					return intersect;
			}
			intersect = found;
		}
		return intersect;
	}

	/**
	 * y counterpart of inTableX, using the up and down flags.
	 */
	private final boolean inTableY(float y)
	{
		if (!(y < 0.30725f) && !(y > 8.74266f))
		{
			float dy = y - originY;
			if (!canUp || !(dy < 0))
			{
				return !canDown || !(dy > 0);
			}
			return false;
		}
		return false;
	}

	/**
	 * Takes aimAngle in radians. targetX/Y, hitBody and hitAngle are reset before the scan, so
	 * values from a previous angle never remain in those fields.
	 */
	public void aim(float aimAngle)
	{
		setAimAngle(aimAngle);
		targetX = 100;
		targetY = 100;
		hitBody = null;
		hitAngle = 0;
		int type = findNearestBody();
		if (type == -1)
		{
			// Project to edge of table
			projectTarget();
			hitType = 16;
		}
		else
		{
			hitType = type;
			if (Ball.isBall(type))
			{
				hitAngle = (float)Math.atan2(hitY - targetY, hitX - targetX);
			}
		}
	}

	/**
	 * Orientation test with 2D cross products: each segment's endpoints must lie on opposite sides
	 * of the other's line. A zero product, as when an endpoint lies on the other line, counts as
	 * crossing.
	 */
	public final boolean segmentsCross(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		float d1, d2;

		// Points 3 and 4 must lie on different sides of line 1-2
		d1 = (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
		d2 = (x2 - x1) * (y4 - y1) - (x4 - x1) * (y2 - y1);

		if (d1 * d2 > 0)
			return false;

		// Points 1 and 2 must lie on different sides of line 3-4
		d1 = (x4 - x3) * (y1 - y3) - (x1 - x3) * (y4 - y3);
		d2 = (x4 - x3) * (y2 - y3) - (x2 - x3) * (y4 - y3);

		if (d1 * d2 > 0)
			return false;
		else
			return true;
	}
}
