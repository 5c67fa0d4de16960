package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's permission request: hands on to Activity.requestPermissions.
 */
public class a_2 {

    /**
     * Needs API 23 here; the support library's call also works below it, answering through
     * checkPermission.
     */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
