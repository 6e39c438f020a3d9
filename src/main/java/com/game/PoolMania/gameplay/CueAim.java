package com.game.PoolMania.gameplay;

public class CueAim {
    public float speed;
    public float angle;
    public float dirX;
    public float dirY;

    /**
     * Construct a new cue-aim tracker.
     *
     * @param screen the owning screen (unused)
     */
    public CueAim(GameScreen screen) {
        super();
    }

    /** Reset all aiming state to defaults. */
    public void reset() {
        this.speed = 0.0f;
        this.angle = 0.0f;
        this.dirX = 0.0f;
        this.dirY = 0.0f;
    }

    /**
     * Compute cue dynamics from drag geometry.
     *
     * @param fill        0..1 power meter fill
     * @param cursorDx    horizontal cursor delta
     * @param cursorDy    vertical cursor delta
     * @param angle       value stored as the shot angle
     */
    public void aimAt(float fill, float cursorDx, float cursorDy, float angle) {
        // backDist eases from 0 at fill 0 to 50 at fill 1. At 0.5 it is
        // 50*(1-sin(pi/4)), about 14.6.
        float backDist = (float) (50.0 * (1.0 - Math.sin(1.5707964F * (1.0f - fill))));
        double hyp = Math.pow(cursorDx * cursorDx + cursorDy * cursorDy, 0.5);
        // If hyp exceeds ORBIT_RADIUS, acos returns NaN, and the NaN spreads to speed, dirX and
        // dirY.
        double thetaRad = Math.acos(hyp / ORBIT_RADIUS);
        double sideAngle = Math.PI - thetaRad;
        float tiltFwd = (float) (backDist * Math.sin(sideAngle));
        float tiltUp = (float) (backDist * Math.cos(sideAngle));
        this.speed = (float) (Math.sin(sideAngle) * tiltFwd);
        this.angle = angle;
        // dirX and dirY point along the cursor bearing with length |tiltUp|, before the division
        // below.
        double bearing = Math.atan2(cursorDy, cursorDx);
        this.dirX = (float) (tiltUp * Math.cos(bearing));
        this.dirY = (float) (Math.sin(bearing) * tiltUp);
        this.dirX = this.dirX / 0.30725f;
        this.dirY = this.dirY / 0.30725f;
    }

    /**
     * Equal to 133/sin(0.8726646), about 173.6.
     */
    public static final float ORBIT_RADIUS = (float) (133.0 / Math.sin(0.8726646304130554));
}
