// Stand-in for the engine's service hub (com.rabbit.gbd): state only; no rendering, no sound.
package com.rabbit.gbd;

import com.rabbit.gbd.backend.GameActivity;
import com.rabbit.gbd.backend.Viewport;
import com.rabbit.gbd.graphics.g2d.FrameRegion;
import com.rabbit.gbd.graphics.transition.TransitionListener;
import com.rabbit.gbd.graphics.transition.TransitionType;

public final class Engine {
    public static GameActivity app;
    public static final Audio audio = new Audio();
    public static final Fader transition = new Fader();
    public static final Graphics graphics = new Graphics();
    public static final Viewport viewport = new Viewport();
    public static final Atlas atlas = new Atlas();
    public static final Config config = new Config();

    /** Audio flags (default on); the plays and loads make no sound. Also reached as c_2.e. */
    public static final class Audio {
        private boolean music = true, sound = true;

        public boolean isMusicEnabled() { return music; }
        public void setMusicEnabled(boolean on) { music = on; }
        public boolean isSoundEnabled() { return sound; }
        public void setSoundEnabled(boolean on) { sound = on; }
        public void playSound(int channel, int id) { }
        public void a(String config, int mode) { }
        public void a(int channel) { }
        public void a(int channel, String track, boolean loop) { }
        public void b(int channel) { }
        public void a(int channel, int id, boolean loop, float pitch, float volume) { }
        public void b(int channel, int id, boolean loop, float pitch, float volume) { }
    }

    /** Screen fades, timed by frame time; also reached as c_2.f (sprite sheet loads are recorded). */
    public static final class Fader {
        public String texture, sheet;
        private TransitionListener listener;
        private TransitionType running;
        private float left;

        public void setListener(TransitionListener l) { listener = l; }
        public void setTexture(String name, int x, int y) { texture = name; }
        public void start(TransitionType type, int x, float seconds) { running = type; left = seconds; }
        public void c(String name) { sheet = name; }
        public void b(int page) { }
        public void e() { }

        /** Called once a frame by GameActivity: ends the running fade after its time and tells the listener. */
        public void update(float delta) {
            if (running == null || (left -= delta) > 0) {
                return;
            }
            TransitionType done = running;
            running = null;
            if (done == TransitionType.FadeInFromBlack) {
                listener.onFadeInFinished();
            } else {
                listener.onFadeOutFinished();
            }
        }
    }

    /** No renderer is rebuilt: the draws draw nothing. */
    public static final class Graphics {
        public void drawSprite(int id, float x, float y, int mode) { }
        public void drawSpriteTransformed(int id, float x, float y, int mode, float r, float g, float b,
                float sx, float sy, float sz, float angle, boolean flipA, boolean flipB) { }
        public void drawSpriteRegion(int id, float x, float y, int mode, int srcX, int srcY, int srcW, int srcH,
                float ax, float ay, float w, float h, float sx, float sy, float angle, boolean flipA, boolean flipB) { }
    }

    /** No sprite sheet is read, so every region is empty. */
    public static final class Atlas {
        public FrameRegion getRegion(int id) { return new FrameRegion(); }
    }

    public static final class Config {
        public void configure(int a, int b, int c) { }
    }
}
