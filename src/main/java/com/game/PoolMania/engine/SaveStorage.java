/*
 * Wraps buffered data streams over private app files: openInput and openOutput create the streams
 * and report success, and closeInput and closeOutput close them and zero their counters. The input
 * stream is a static field, so every instance shares a single read stream, and a second openInput
 * replaces the reference without closing the first.
 */
package com.game.PoolMania.engine;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SaveStorage {
    public static DataInputStream input = null;
    File file = null;
    /**
     * Byte count reported by available() right after opening; closeInput resets it to 0.
     */
    public int available = 0;
    public DataOutputStream output = null;
    public int written = 0;

    /**
     * Closes whatever stream the static field holds, so it must follow a successful openInput.
     */
    public void closeInput() {
        this.available = 0;
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the file is not found, for example before anything has been saved.
     */
    public boolean openInput(Context context, String filename) {
        try {
            SaveStorage.input = new DataInputStream(new BufferedInputStream(context.openFileInput(filename)));
            this.available = SaveStorage.input.available();
            return true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Must follow a successful openOutput; closing the buffered stream flushes its pending bytes
     * to the file.
     */
    public void closeOutput() {
        this.written = 0;
        try {
            this.output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean openOutput(Context context, String filename) {
        try {
            // Without MODE_APPEND an existing file is overwritten.
            this.output = new DataOutputStream(new BufferedOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE)));
            return true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
