// Stand-in for the engine's game callbacks (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.core;

import javax.microedition.khronos.opengles.GL10;

public interface ApplicationListener {
    void create();

    void resize(GL10 gl, int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();

    void stop();
}
