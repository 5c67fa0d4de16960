/*
 * Calls the notification-opened handler, aj.a, with the notification's data and the pressed button
 * id. It then reads what the handler logs under the OneSignalExample tag. logged collects those
 * messages in the order they were written.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.onesignal.aj;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The handler that the app's start registers gets each opened notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void openedNotificationLogsItsValueAndButton() throws Exception {
        // An Aadhar value and a button id give two lines, the value first and the button second.
        aj.a(new JSONObject().put("Aadhar", "1234 5678 9012"), "open_card");

        assertEquals(List.of("Aadhar set with value: 1234 5678 9012", "Button pressed with id: open_card"), logged());
    }

    @Test
    public void plainTapWithoutAadharLogsNothing() throws Exception {
        // Null data, or data without an Aadhar key, logs nothing when no button id is given.
        aj.a(null, null);
        aj.a(new JSONObject().put("other", "x"), null);

        assertTrue(logged().isEmpty());
    }
}
