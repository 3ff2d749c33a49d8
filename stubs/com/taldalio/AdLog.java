/*
 * Stand-in for the ad SDK's AdLog, which can't be had: writes through android.util.Log.
 */
package com.taldalio;

import android.util.Log;

public class AdLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void printStackTrace(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
