package android.support.v4.a;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the support library's broadcast receiver base: android.content.BroadcastReceiver.
 */
public abstract class e extends BroadcastReceiver {
}
