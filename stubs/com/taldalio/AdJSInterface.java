/*
 * Stand-in for the ad SDK's AdJSInterface, which can't be had: only decode, which the callers use.
 */
package com.taldalio;

public class AdJSInterface {
    /** The code hides its own strings; none is decoded: the argument comes back unchanged. */
    public static String decode(String s) {
        return s;
    }
}
