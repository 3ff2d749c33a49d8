/*
 * Checks that ReEngagementService returns START_STICKY with or without extras. Only an intent
 * carrying the app id extra stores the boolean flag in the service's preferences and logs a line
 * ending in that id under the AdController tag. It also pins the AdUtils helpers: stream lines are
 * joined with their breaks dropped, a byte becomes two lower-case hex digits, non-ASCII text
 * becomes the hex of its UTF-8 bytes, and apply saves an editor.
 */
package com.taldalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ReEngagementServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private int start(Intent intent) {
        // setupService creates the service, and the start command is then called directly so that
        // its return code can be checked.
        return Robolectric.setupService(ReEngagementService.class).onStartCommand(intent, 0, 1);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(AdController.decode(""), Context.MODE_PRIVATE);
    }

    private boolean reEngagementAsked(String appId) {
        // Matches a message ending in a space followed by the id.
        return ShadowLog.getLogsForTag("AdController").stream().anyMatch(item -> item.msg.endsWith(" " + appId));
    }

    @Test
    public void startWithAppIdStoresFlagAndAsksReEngagement() {
        Intent intent = new Intent(context, ReEngagementService.class).putExtra(AdController.decode(""), "app-42");
        assertEquals(Service.START_STICKY, start(intent));
        assertTrue(prefs().getBoolean(AdJSInterface.decode(""), false));
        assertTrue(reEngagementAsked("app-42"));
    }

    @Test
    public void startWithoutExtrasStoresNothing() {
        assertEquals(Service.START_STICKY, start(new Intent(context, ReEngagementService.class)));
        assertFalse(prefs().contains(AdJSInterface.decode("")));
        // Without the extra, not even a log line is written.
        assertTrue(ShadowLog.getLogsForTag("AdController").isEmpty());
    }

    @Test
    public void adUtilsHelpers() {
        byte[] lines = "one\ntwo\nthree\n".getBytes(StandardCharsets.UTF_8);
        assertEquals("onetwothree", AdUtils.convertStreamToString(new ByteArrayInputStream(lines)));
        assertEquals("af", AdUtils.byteToHex((byte) 0xaf));
        // A byte below 0x10 keeps its leading zero.
        assertEquals("0a", AdUtils.byteToHex((byte) 0x0a));
        // é becomes its UTF-8 bytes c3 a9, while the ASCII "!" is kept as it is.
        assertEquals("cafc3a9!", AdUtils.convert("caf\u00e9!"));

        SharedPreferences.Editor editor = prefs().edit().putString("level", "7");
        AdUtils.apply(editor);
        assertEquals("7", prefs().getString("level", null));
    }
}
