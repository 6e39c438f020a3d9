// Stand-in for the engine's math helpers (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.math;

import java.util.Random;

public final class MathUtils {
    public static final Random random = new Random();
}
