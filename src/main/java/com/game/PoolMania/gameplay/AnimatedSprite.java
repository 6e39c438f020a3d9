/*
 * A sprite with a hit box, three frame slots and a small press state machine. setPosition places
 * it and sizes the box, setFrames fills the slots and picks the one drawFrame shows, and step
 * passes each input action through hitTest to update state and phase. draw shows the chosen frame,
 * and while state is 1 it also draws frames[1] on top at the same spot and depth. The constructor
 * allocates frames before calling reset, which sets every slot, frameIndex and state to -1 and
 * every other field to zero.
 */
package com.game.PoolMania.gameplay;

public class AnimatedSprite
{
    public int hitWidth;
    public int hitHeight;
    public int offsetX;
    public int offsetY;
    public int drawDepth;
    public int frameIndex;
    public final int[] frames;
    public int posX;
    public int posY;
    public int state;
    public int phase;
    public int lastFrame;
    float timer;
    boolean active;

    public AnimatedSprite()
    {
        // Must come before reset(), which writes -1 into each slot of this array.
        frames = new int[3];
        reset();
    }

    // Returns the given action while the point is inside the area, otherwise -1.
    public int step(int action, int targetX, int targetY)
    {
        if (hitTest(targetX, targetY, 0, 0))
        {
            if (action == 0)
                phase = 1;
            if (action == 0 || action == 1)
            {
                phase = 1;
                state = 1;
            } else
            if (action == 2)
            {
                state = -1;
                // Phase 2 is reached only from phase 1, which needs an earlier action of 0 or 1
                // inside the area.
                if (phase == 1)
                    phase = 2;
                else
                    phase = 0;
            }
        } else
        {
            // Outside the area, phase 1 survives only when action is -1. Any other value drops the
            // phase back to 0.
            if (phase != 1)
                phase = 0;
            else
            if (action != -1)
                phase = 0;
            // An action of -1 outside the area leaves state as it was. The caller always gets -1
            // back from this branch.
            if (action != -1)
                state = -1;
            action = -1;
        }
        return action;
    }

    public void reset()
    {
        clearTimer();
        phase = 0;
        state = -1;
        // -1 makes drawFrame draw nothing until setFrames picks a slot.
        frameIndex = -1;
        for (int i = 0; i < 3; i++)
            frames[i] = -1;

        drawDepth = 0;
        posX = 0;
        posY = 0;
        hitWidth = 0;
        hitHeight = 0;
        offsetX = 0;
        offsetY = 0;
        lastFrame = 0;
    }

    public final void setTimer(float f)
    {
        timer = f;
        active = true;
    }

    public void setFrames(int frame0, int frame1, int frame2, int index)
    {
        frameIndex = index;
        frames[0] = frame0;
        frames[1] = frame1;
        frames[2] = frame2;
    }

    public void setPosition(int x, int y, int width, int height, int dx, int dy)
    {
        posX = x;
        posY = y;
        hitWidth = width;
        hitHeight = height;
        offsetX = dx;
        offsetY = dy;
    }

    public void draw()
    {
        drawFrame();
        // state becomes 1 only when step sees action 0 or 1 inside the area.
        if (state == 1)
            DigitRenderer.drawDigit(frames[1], posX + offsetX, posY + offsetY, drawDepth);
    }

    public final boolean hitTest(int x, int y, int extraWidth, int extraHeight)
    {
        // The box is built around (x, y), and the sprite's own posX/posY is what gets tested. For
        // example, hitWidth 20, hitHeight 10, x=100, y=50 and no extra size accept posX 80 to 100
        // and posY 40 to 49; the bottom edge is exclusive.
        int left = x - hitWidth;
        int top = y - hitHeight;
        int width = hitWidth + extraWidth;
        int height = hitHeight + extraHeight;
        return posX >= left && posX <= left + width && posY >= top && posY < top + height;
    }

    public void drawFrame()
    {
        // A frameIndex other than -1, 0, 1 or 2 throws ArrayIndexOutOfBoundsException.
        if (frameIndex != -1 && frames[frameIndex] != -1)
            DigitRenderer.drawDigit(frames[frameIndex], posX + offsetX, posY + offsetY, drawDepth);
    }

    public final void clearTimer()
    {
        timer = 0.0F;
        active = false;
    }

    /**
     * true after setTimer, false after clearTimer or reset.
     */
    public final boolean isActive()
    {
        return active;
    }
}
