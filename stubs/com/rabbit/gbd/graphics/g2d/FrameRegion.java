// Stand-in for the engine's sprite sheet frame (com.rabbit.gbd); no sheet is read, no rendering, no sound.
package com.rabbit.gbd.graphics.g2d;

public class FrameRegion {
    public float getX() { return 0; }
    public float getY() { return 0; }
    public float getWidth() { return 0; }
    public float getHeight() { return 0; }
}
