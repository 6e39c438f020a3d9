// Stand-in wrapper of the Box2D class over jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public int categoryBits = 1;
    public int maskBits = -1;
    public int groupIndex;
}
