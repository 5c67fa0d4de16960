package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the push notification service; none is reached from here. b(context) starts its
 * set-up and a() ends it, keeping the opened-notification handler. a(data, buttonId) is where an
 * opened notification comes in, as the service delivers one when the user taps it: the payload's
 * additional data, and the id of the pressed button, or null for a plain tap.
 */
public class aj {
    private static j openedHandler;

    public interface j {
        void a(ac result);
    }

    public static i b(Context context) {
        return new i();
    }

    public static void a(JSONObject additionalData, String buttonId) {
        if (openedHandler != null) {
            openedHandler.a(new ac(additionalData, buttonId));
        }
    }

    public static class i {
        private j handler;

        public i a(j handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Ignored here; the real builder's setting unsubscribes the device when the user turns
         * notifications off.
         */
        public i a(boolean unsubscribeWhenNotificationsDisabled) {
            return this;
        }

        public void a() {
            openedHandler = handler;
        }
    }
}
