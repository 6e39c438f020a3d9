// Stand-in for the engine's obfuscated entry (com.rabbit.gbd): the same audio and fade objects as Engine; no rendering, no sound.
package com.rabbit.gbd;

public final class c_2 {
    public static final Engine.Audio e = Engine.audio;
    public static final Engine.Fader f = Engine.transition;
}
