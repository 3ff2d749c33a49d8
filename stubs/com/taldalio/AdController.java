/*
 * Stand-in for the ad SDK's AdController, which can't be had: it serves no ad and only records
 * in the log that re-engagement was asked for its app id.
 */
package com.taldalio;

import android.content.Context;

public class AdController {
    private final String appId;

    public AdController(Context context, String appId) {
        this.appId = appId;
    }

    /** The code hides its own strings; none is decoded: the argument comes back unchanged. */
    public static String decode(String s) {
        return s;
    }

    public void loadReEngagement() {
        AdLog.d("AdController", "re-engagement requested for " + appId);
    }
}
