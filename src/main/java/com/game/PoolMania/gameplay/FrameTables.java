/*
 * Constant tables of integer frame ids. Each array is a sequence read by index, and animFrames and
 * numberFrames hold several sequences as rows.
 */
package com.game.PoolMania.gameplay;

public class FrameTables {
    public static final int[][] animFrames = {
        { 0, 2 },
        { 3, 4 },
        { 5, 6 },
        { 437, 438 },
        { 441, 442 },
        { 437, 438 },
        { 3, 4 },
        { 5, 6 }
    };

    public static final int[] ballFrames = {
        8, 9, 9, 9, 9, 9, 9, 9, 11, 10, 
        10, 10, 10, 10, 10, 10
    };

    public static final int[] cueFrames = {
        147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164
    };

    public static final int[] pocketFrames = {
        187, 188, 189, 190, 191, 192, 193
    };

    public static final int[][] numberFrames = {
        { 220, 221, 222, 223, 224, 225, 226, 227, 228 },
        { 229, 230, 231, 232, 233, 234, 235, 236, 237 },
        { 195, 196, 197, 198, 199, 200, 201, 202 },
        { 203, 204, 205, 206, 207, 208, 209, 210 },
        { 211, 212, 213, 214, 215, 216, 217, 218, 219 },
        { 238, 239, 240, 241, 242, 243, 244, 245, 246 }
    };

    /**
     * Each entry equals the length of the numberFrames row with the same index (9, 9, 8, 8, 9, 9),
     * so the two tables must change together.
     */
    public static final int[] numberFrameCounts = {
        9, 9, 8, 8, 9, 9
    };

    /**
     * Runs up from 165 to 170 and back down to 166, so looping it plays forward and then in
     * reverse.
     */
    public static final int[] markFrames = { 165, 166, 167, 168, 169, 170, 169, 168, 167, 166 };
    /**
     * These ids run downward, from 186 to 172.
     */
    public static final int[] tableFrames = {
        186, 185, 184, 183, 182, 181, 180, 179, 178, 177, 176, 175, 174, 173, 172 
    };
    public static final int[] dustFrames = {
        390, 391, 392, 393, 394, 395, 396, 397, 398, 399 
    };

}
