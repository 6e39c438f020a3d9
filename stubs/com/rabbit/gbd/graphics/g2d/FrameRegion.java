// Stand-in for the engine's sprite sheet frame (com.rabbit.gbd); no sheet is read, no rendering, no sound.
package com.rabbit.gbd.graphics.g2d;

public class FrameRegion {
    private float x, y, width, height;

    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
