package android.support.v7.app;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Stand-in for the support library's activity base, under the name the app's code uses. It hands
 * on to android.app.Activity: f() gives the window's action bar, and the up arrow calls g().
 */
public class c extends Activity {

    /**
     * Never null here; the support library gives null where the window has no action bar.
     */
    public a f() {
        return new a(getActionBar());
    }

    public boolean g() {
        return onNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return g();
        }
        return super.onOptionsItemSelected(item);
    }
}
