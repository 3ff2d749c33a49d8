/*
 * Checks, under Robolectric, that AlraNoB4A passes session, event and transaction calls on as log
 * lines under the AppTracker tag, and raises the module events on the subs of the program's
 * module. Each test builds a fresh activity and an AlraNoB4A initialized with the key key-1 and a
 * BA bound to a module. recorded() reads back the logged messages in order, and Module collects
 * the names of the events raised on it.
 */
package com.alrano.b4a.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AlraNoB4ATest {
    /** A program's module with the library's event subs. */
    public static class Module {
        public final List<String> raised = new ArrayList<>();

        public void _alrano_onmoduleloaded() {
            raised.add("loaded");
        }

        public void _alrano_onmodulefailed() {
            raised.add("failed");
        }

        public void _alrano_onmoduleclosed() {
            raised.add("closed");
        }

        public void _alrano_onmodulecached() {
            raised.add("cached");
        }
    }

    private final Module module = new Module();

    private AlraNoB4A library(Object module) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlraNoB4A alrano = new AlraNoB4A();
        // The BA raises events on the subs of module, so passing a plain Object gives a library
        // with no subs to call.
        alrano.Initialize(new BA(activity, module), "key-1");
        return alrano;
    }

    private static List<String> recorded() {
        // Messages logged under the AppTracker tag, oldest first.
        return ShadowLog.getLogsForTag("AppTracker").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void sessionCallsReachTracker() {
        AlraNoB4A alrano = library(module);
        alrano.startSession();
        alrano.event("level_up");
        alrano.eventWithValue("score", 12.5f);
        alrano.transaction("coins", 0.99f, "EUR");
        alrano.closeSession(true);
        // The float arguments come out as 12.5 and 0.99, each call on its own line in call order.
        assertEquals(Arrays.asList("startSession key-1", "event level_up", "event score 12.5",
                "transaction coins 0.99 EUR", "closeSession true"), recorded());
    }

    @Test
    public void loadedModuleRaisesLoadedThenClosed() {
        AlraNoB4A alrano = library(module);
        alrano.startSession();
        alrano.loadModule("menu");
        alrano.loadModuleToCache("menu");
        alrano.destroyModule();
        // Load, then cache, then destroy must raise the three events in exactly this order.
        assertEquals(Arrays.asList("loaded", "cached", "closed"), module.raised);
    }

    @Test
    public void loadModuleWithoutSessionRaisesFailed() {
        AlraNoB4A alrano = library(module);
        // Closing the session before loading makes the load raise failed, and the later destroy
        // then raises nothing.
        alrano.closeSession(false);
        alrano.loadModule("menu");
        alrano.destroyModule();
        assertEquals(Arrays.asList("failed"), module.raised);
    }

    @Test
    public void moduleWithoutSubsGetsNothing() {
        AlraNoB4A alrano = library(new Object());
        alrano.startSession();
        alrano.loadModule("menu");
        alrano.destroyModule();
        // A plain Object has no subs, so there is nothing to collect; only the destroyModule log
        // line is checked.
        assertTrue(recorded().contains("destroyModule"));
    }
}
