/*
 * Stand-in for the ad SDK's AdWakeLock, which can't be had: decode and release, which the
 * callers use.
 */
package com.taldalio;

import android.os.PowerManager;

public class AdWakeLock {
    private static PowerManager.WakeLock wakeLock;

    /** The code hides its own strings; none is decoded: the argument comes back unchanged. */
    public static String decode(String s) {
        return s;
    }

    /** Releases the wake lock held, where one is held. */
    public static void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
