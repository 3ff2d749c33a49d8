/*
 * Prints, rather than asserts, what ReEngagementService does for an intent carrying an app id,
 * then the output of each AdUtils helper on small inputs. The service is created and given one
 * start command, and the stored flag and the lines logged under the AdController tag are read back
 * afterwards.
 */
package com.taldalio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;

/** The example: starts ReEngagementService with an app id, then calls each AdUtils helper. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // The extra key and the preferences name come from the same decode calls the service test
        // uses.
        Intent intent = new Intent(context, ReEngagementService.class).putExtra(AdController.decode(""), "app-42");
        // Creates the service, then delivers one start with flags 0 and start id 1.
        Robolectric.buildService(ReEngagementService.class, intent).create().startCommand(0, 1);
        boolean flag = context.getSharedPreferences(AdController.decode(""), Context.MODE_PRIVATE)
                .getBoolean(AdJSInterface.decode(""), false);
        System.out.println("stored flag: " + flag);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdController")) {
            System.out.println("logged: " + item.msg);
        }

        // apply takes an editor with pending changes; the read on the next line shows whether they
        // were saved.
        AdUtils.apply(context.getSharedPreferences("example", Context.MODE_PRIVATE).edit().putInt("runs", 1));
        System.out.println("apply: runs = " + context.getSharedPreferences("example", Context.MODE_PRIVATE).getInt("runs", 0));
        // The service test expects line breaks to be dropped, which here gives "firstsecond".
        System.out.println("convertStreamToString: " + AdUtils.convertStreamToString(new ByteArrayInputStream("first\nsecond\n".getBytes())));
        // The service test expects two lower-case hex digits, which here gives "7f".
        System.out.println("byteToHex(0x7f): " + AdUtils.byteToHex((byte) 0x7f));
        Bundle bundle = new Bundle();
        bundle.putString("campaign", "spring");
        System.out.println("getData(campaign): " + AdUtils.getData("campaign", bundle));
        // The service test expects a non-ASCII letter to be replaced by the hex of its UTF-8
        // bytes.
        System.out.println("convert(na\u00efve): " + AdUtils.convert("na\u00efve"));
    }
}
