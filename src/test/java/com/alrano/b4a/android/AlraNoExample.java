/*
 * Runs one scripted session against AlraNoB4A and prints what happens instead of asserting.
 * ShadowLog.stream sends each log line to standard output, and Module prints each event raised on
 * it, so the output interleaves calls and events in the order they happened.
 */
package com.alrano.b4a.android;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The example: the part of a program that uses the library, printing each event raised and each call recorded. */
@RunWith(RobolectricTestRunner.class)
public class AlraNoExample {
    public static class Module {
        public void _alrano_onmoduleloaded() {
            System.out.println("raised: alrano_onmoduleloaded");
        }

        public void _alrano_onmodulefailed() {
            System.out.println("raised: alrano_onmodulefailed");
        }

        public void _alrano_onmoduleclosed() {
            System.out.println("raised: alrano_onmoduleclosed");
        }

        public void _alrano_onmodulecached() {
            System.out.println("raised: alrano_onmodulecached");
        }
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any call, so that every log line is printed.
        ShadowLog.stream = System.out;
        AlraNoB4A alrano = new AlraNoB4A();
        alrano.Initialize(new BA(activity, new Module()), "example-key");
        alrano.startSession();
        alrano.event("level_up");
        alrano.eventWithValue("score", 250f);
        alrano.transaction("coins", 1.99f, "USD");
        alrano.loadModule("main_menu");
        alrano.destroyModule();
        alrano.closeSession(true);
        // A load after closeSession runs without a session, the case the unit test expects to
        // raise the failed event.
        alrano.loadModule("main_menu");
    }
}
