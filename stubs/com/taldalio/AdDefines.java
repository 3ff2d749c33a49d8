/*
 * Stand-in for the ad SDK's AdDefines, which can't be had: only decode, which the callers use.
 */
package com.taldalio;

public class AdDefines {
    /** The code hides its own strings; none is decoded: the argument comes back unchanged. */
    public static String decode(String s) {
        return s;
    }
}
