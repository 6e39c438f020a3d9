// Stand-in for the engine's fade callbacks (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.graphics.transition;

public interface TransitionListener {
    void onFadeInFinished();

    void onFadeOutFinished();
}
