// Stand-in for the engine's viewport (com.rabbit.gbd): maps activity pixels to game space; no rendering, no sound.
package com.rabbit.gbd.backend;

import android.util.DisplayMetrics;
import android.view.View;

import com.rabbit.gbd.Engine;

public class Viewport {
    int width, height;

    public float toGameX(float x) {
        return x * width / pixels(true);
    }

    public float toGameY(float y) {
        return y * height / pixels(false);
    }

    private int pixels(boolean across) {
        View v = Engine.app.getWindow().getDecorView();
        int n = across ? v.getWidth() : v.getHeight();
        if (n > 0) {
            return n;
        }
        DisplayMetrics m = Engine.app.getResources().getDisplayMetrics();
        return across ? m.widthPixels : m.heightPixels;
    }
}
