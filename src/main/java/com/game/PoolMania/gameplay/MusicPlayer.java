/*
 * Remembers the playing track id so playTrack restarts playback only when the id changes.
 * stopMusic sets it to -1, so the next playTrack always starts a track.
 */
package com.game.PoolMania.gameplay;

import com.rabbit.gbd.c_2;

/**
 * Background music playback that only restarts when the track changes.
 */
public class MusicPlayer {
    static final String[] tracks = {"audio/m_pool.mp3", "audio/m_pool.mp3"};
    static int currentTrack = -1;

    public static final void stopMusic() {
        c_2.e.a(0);
        currentTrack = -1;
    }

    public static final void playTrack(int id, boolean loop) {
        if (id != currentTrack) {
            currentTrack = id;
            c_2.e.a(0);
            c_2.e.a(0, tracks[id], loop);
        }
    }
}
