// Stand-in for the engine's fade kinds (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.graphics.transition;

public enum TransitionType {
    FadeInFromBlack, FadeOutToBlack
}
