package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the push service's notification payload: its additional data f.
 */
public class ae {
    public final JSONObject f;

    ae(JSONObject additionalData) {
        this.f = additionalData;
    }
}
