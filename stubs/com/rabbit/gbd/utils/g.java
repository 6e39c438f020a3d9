// Stand-in for the engine's frame clock (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.utils;

public final class g {
    /** Seconds since the previous frame, set by GameActivity each frame. */
    public static float delta;

    public static float a() {
        return delta;
    }
}
