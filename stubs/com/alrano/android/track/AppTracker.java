/*
 * Stand-in for the analytics and ad SDK's tracker, which can't be had: it records what it is told
 * in the log and answers through the listener; no ad is served.
 */
package com.alrano.android.track;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alrano.android.listener.AppModuleListener;

public class AppTracker {
    private static final String TAG = "AppTracker";
    private static AppModuleListener listener;
    private static boolean sessionOpen;
    private static boolean moduleLoaded;

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Activity activity, String apiKey) {
        sessionOpen = true;
        Log.i(TAG, "startSession " + apiKey);
    }

    public static void closeSession(Context context, boolean allow) {
        sessionOpen = false;
        Log.i(TAG, "closeSession " + allow);
    }

    public static void pause(Context context) {
        Log.i(TAG, "pause");
    }

    public static void resume(Context context) {
        Log.i(TAG, "resume");
    }

    public static void event(Context context, String name) {
        Log.i(TAG, "event " + name);
    }

    public static void event(Context context, String name, float value) {
        Log.i(TAG, "event " + name + " " + value);
    }

    public static void transaction(Context context, String item, float amount, String currency) {
        Log.i(TAG, "transaction " + item + " " + amount + " " + currency);
    }

    /** A module loads when a session is open and the location code is not empty. */
    private static boolean canLoad(String locationCode) {
        return sessionOpen && locationCode != null && !locationCode.isEmpty();
    }

    public static void loadModule(Activity activity, String locationCode) {
        Log.i(TAG, "loadModule " + locationCode);
        if (canLoad(locationCode)) {
            moduleLoaded = true;
            listener.onModuleLoaded();
        } else {
            listener.onModuleFailed();
        }
    }

    public static void loadModuleToCache(Activity activity, String locationCode) {
        Log.i(TAG, "loadModuleToCache " + locationCode);
        if (canLoad(locationCode)) {
            listener.onModuleCached();
        } else {
            listener.onModuleFailed();
        }
    }

    public static void destroyModule() {
        Log.i(TAG, "destroyModule");
        if (moduleLoaded) {
            moduleLoaded = false;
            listener.onModuleClosed();
        }
    }
}
