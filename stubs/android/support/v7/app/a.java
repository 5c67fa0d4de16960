package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar: hands on to the window's android.app.ActionBar
 * and does nothing where the window has no bar.
 */
public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean showUpArrow) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showUpArrow);
        }
    }
}
