package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the push service's opened-notification result: the notification a and the action b.
 */
public class ac {
    public final ad a;
    public final ab.c b;

    ac(JSONObject additionalData, String buttonId) {
        a = new ad(new ae(additionalData));
        b = new ab.c(buttonId == null ? ab.a.Opened : ab.a.ActionTaken, buttonId);
    }
}
