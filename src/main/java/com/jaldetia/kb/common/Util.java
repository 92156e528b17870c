package com.jaldetia.kb.common;

import android.content.Context;

public class Util {

    /**
     * Converts a size in pixels to dp by the display's density.
     */
    public static float convertPixelsToDp(int px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Converts a size in dp to whole pixels by the display's density.
     */
    public static int convertDpToPixel(int dp, Context context) {
        // The cast truncates. For example, 5 dp at density 1.5 is 7.5 and gives 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The length prefix written before each message: 4 bytes, little-endian, as the PC side
     * reads an Int32.
     */
    public static byte[] toBytes(int value) {
        // For example, 258 gives {2, 1, 0, 0}. A negative value keeps its sign bits in the last
        // byte.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
