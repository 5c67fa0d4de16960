package com.onesignal;

/**
 * Stand-in for the push service's notification: its payload d.
 */
public class ad {
    public final ae d;

    ad(ae payload) {
        this.d = payload;
    }
}
