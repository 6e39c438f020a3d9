/*
 * Gathers sounds from physics contacts into nine slots and plays them once per frame. onContact
 * picks a targetable ball as primary, sorts the other body into cushion, pocket, ball or other,
 * and marks that slot while keeping the loudest volume seen. playQueued plays each marked slot,
 * then clears its flag and volume, so a slot sounds at most once per call however many contacts
 * hit it. Slot 6 carries a sound id in pendingSound, set by the queue methods, and reset clears
 * all slots and sets pendingSound to -1.
 */
package com.game.PoolMania.gameplay;

import com.badlogic.gdx.physics.box2d.Contact;
import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.BodyData;
import com.game.PoolMania.physics.Table;
import com.game.PoolMania.physics.TableLayout;
import com.rabbit.gbd.Engine;
import com.rabbit.gbd.c_2;

/**
 * Maps collisions to sound slots, keeping the loudest volume per slot
 * and playing the queued sounds once per frame.
 */
public class CollisionSounds {
    static final float[] volumes = new float[9];
    public static final boolean[] playing = new boolean[9];
    static int pendingSound;

    public static final void reset() {
        for (int ch = 0; ch <= 8; ++ch) {
            c_2.e.b(ch);
        }
        for (int i = 0; i < 9; ++i) {
            CollisionSounds.playing[i] = false;
            CollisionSounds.volumes[i] = 0.0f;
        }
        // -1 means slot 6 holds no sound id.
        pendingSound = -1;
    }

    public static final void playQueued(float deltaTime) {
        int type = 0;
        while (type < 9) {
            if (playing[type]) {
                // Slots 0, 2, 5 and 7 have no case, so marking them only gets them cleared below.
                switch (type + 0) {
                    case 1: {
                        CollisionSounds.playBallHit(volumes[type]);
                        break;
                    }
                    case 3: {
                        CollisionSounds.playRailHit(volumes[type]);
                        break;
                    }
                    case 4: {
                        CollisionSounds.playPocketDrop(volumes[type]);
                        break;
                    }
                    case 6: {
                        // A slot 6 flag with no id plays nothing.
                        if (pendingSound >= 0) {
                            Engine.audio.playSound(6, pendingSound);
                        }
                        pendingSound = -1;
                        break;
                    }
                    case 8: {
                        CollisionSounds.playChime(volumes[type]);
                        break;
                    }
                }
                // Clearing here lets the next frame's max comparison start from zero.
                playing[type] = false;
                volumes[type] = 0.0f;
            }
            ++type;
        }
    }

    public static void onContact(Contact contact) {
        BodyData objA = (BodyData) contact.getFixtureA().getUserData();
        BodyData objB = (BodyData) contact.getFixtureB().getUserData();

        BodyData primary;
        BodyData secondary;
        // If both bodies are targetable, A wins; if neither is, the contact makes no sound.
        if (Ball.isTargetable(objA.type)) {
            primary = objA;
            secondary = objB;
        } else if (Ball.isTargetable(objB.type)) {
            primary = objB;
            secondary = objA;
        } else {
            return;
        }

        // Volume scales with len2() of the primary body's velocity. The cast requires every
        // targetable body to be a Ball.
        float speedPrimary = ((Ball) primary).body.getLinearVelocity().len2();

        if (Table.isCushionId(secondary.type)) {
            // For example, len2()=50 gives 1.0. Values below 2.5 stay silent and values above 90
            // clamp to 1.8.
            float vol = speedPrimary * 0.02f;
            if (vol < 0.05f) {
                return;
            }
            if (vol > 1.8f) {
                vol = 1.8f;
            }
            playing[3] = true;
            if (vol > volumes[3]) {
                volumes[3] = vol;
            }
        } else if (TableLayout.isPocketId(secondary.type)) {
            // Pocket volume is a fixed 0.5 whatever the speed.
            playing[4] = true;
            if (0.5f > volumes[4]) {
                volumes[4] = 0.5f;
            }
        } else if (com.game.PoolMania.objects.Ball.isBallType(primary.type) || com.game.PoolMania.objects.Ball.isBallType(secondary.type)) {
            // Both squared speeds add up. For example, len2 10 and 5 give 15 * 0.008 = 0.12, which
            // passes the 0.1 floor; totals below 12.5 stay silent and totals above 62.5 clamp to
            // 0.5.
            float secondaryVol = com.game.PoolMania.objects.Ball.isBallType(secondary.type) ? ((Ball) secondary).body.getLinearVelocity().len2() : 0.0f;
            float vol = (secondaryVol + speedPrimary) * 0.008f;
            if (vol < 0.1f) {
                return;
            }
            if (vol > 0.5f) {
                vol = 0.5f;
            }
            playing[8] = true;
            if (vol > volumes[8]) {
                volumes[8] = vol;
            }
        } else {
            float secondaryVol = Ball.isBall(secondary.type) ? ((Ball) secondary).body.getLinearVelocity().len2() : 0.0f;
            // A total of 25 is needed to reach 0.05. For example, 300 gives 0.6, and anything
            // above 500 clamps to 1.0.
            float vol = (secondaryVol + speedPrimary) * 0.002f;
            if (vol < 0.05f) {
                return;
            }
            if (vol > 1.0f) {
                vol = 1.0f;
            }
            playing[1] = true;
            if (vol > volumes[1]) {
                volumes[1] = vol;
            }
        }
    }

    public static final void playShotSound() {
        // Plays at once rather than going through the slots.
        Engine.audio.playSound(0, 0);
    }

    public static final void playBallHit(float volume) {
        // Passes volume plus 0.1, so slot values 0.05 to 1.0 become 0.15 to 1.1.
        c_2.e.a(1, 2, false, 1.0f, 0.1f + volume);
    }

    /**
     * Foul, win and lose overwrite any pending slot 6 sound. queueBonus and queueChime claim
     * slot 6 only when it is free, so they never replace these.
     */
    public static final void queueFoul() {
        CollisionSounds.playing[6] = true;
        pendingSound = 5;
    }

    public static final void playRailHit(float volume) {
        // Passes half the slot volume.
        c_2.e.a(3, 1, false, 1.0f, 0.5f * volume);
    }

    public static final void queueBonus() {
        if (!playing[6]) {
            CollisionSounds.playing[6] = true;
            // queueBonus and queueChime both set id 9.
            pendingSound = 9;
        }
    }

    public static final void playPocketDrop(float volume) {
        // Passes a fixed 1.0 whatever the volume argument.
        c_2.e.a(4, 3, false, 1.0f, 1.0f);
    }

    public static final void queueChime() {
        if (!playing[6]) {
            CollisionSounds.playing[6] = true;
            pendingSound = 9;
        }
    }

    public static final void playChime(float volume) {
        c_2.e.b(8, 15, false, 1.0f, volume);
    }

    public static final void queueWin() {
        CollisionSounds.playing[6] = true;
        pendingSound = 8;
    }

    public static final void queueLose() {
        CollisionSounds.playing[6] = true;
        pendingSound = 10;
    }

    public static final void playMenuSound() {
        // Plays directly, not through slot 6.
        Engine.audio.playSound(7, 11);
    }
}
