/*
 * The context passed to a.a is ignored and the call returns at once.
 */
package android.support.d;

import android.content.Context;

/**
 * Stand-in for the multidex installer. It has nothing to do: the platform (Android 5 and later,
 * and Robolectric) loads every dex file of the app itself.
 */
public class a {

    public static void a(Context context) {
    }
}
