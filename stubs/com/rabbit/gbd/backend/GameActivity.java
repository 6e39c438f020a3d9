// Stand-in for the engine's activity (com.rabbit.gbd): drives the frames on the main looper; no rendering, no sound.
package com.rabbit.gbd.backend;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.rabbit.gbd.Engine;
import com.rabbit.gbd.core.ApplicationListener;
import com.rabbit.gbd.utils.g;

public class GameActivity extends Activity {
    private ApplicationListener listener;
    private Handler handler;
    private boolean created, running;
    private long last;
    private final Runnable frame = new Runnable() {
        public void run() {
            handler.postDelayed(this, 16);
            long now = SystemClock.uptimeMillis();
            if (!created) {
                created = true;
                listener.create();
            }
            g.delta = (now - last) / 1000f;
            last = now;
            Engine.transition.update(g.delta);
            listener.render();
        }
    };

    public void initialize(Activity activity, ApplicationListener listener, int width, int height, int a, int b, int c) {
        Engine.app = this;
        Engine.viewport.width = width;
        Engine.viewport.height = height;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        startFrames();
    }

    public Handler getHandler() {
        return handler;
    }

    private void startFrames() {
        running = true;
        last = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                listener.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null && !running) {
            if (created) {
                listener.resume();
            }
            startFrames();
        }
    }
}
