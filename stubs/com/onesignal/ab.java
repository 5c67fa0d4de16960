package com.onesignal;

/**
 * Stand-in for the push service's notification action: its kind a, and c, the action as
 * delivered with that kind and the pressed button's id b.
 */
public class ab {

    public enum a {
        Opened, ActionTaken
    }

    public static class c {
        public final a a;
        public final String b;

        c(a type, String buttonId) {
            this.a = type;
            this.b = buttonId;
        }
    }
}
