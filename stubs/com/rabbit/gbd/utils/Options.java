// Stand-in for the engine's options switch (com.rabbit.gbd); there is no options panel, no rendering, no sound.
package com.rabbit.gbd.utils;

public final class Options {
    public static void setEnabled(boolean enabled) { }
}
