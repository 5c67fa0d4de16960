/*
 * Checks Lawrence, the screen that lists cards kept by DataStorage as a JSON array string of card
 * objects. Each test writes storage first and then builds the screen, which reads storage while
 * starting. showsEmpty holds when tv_empty_list is visible and the list is gone. rows makes
 * Robolectric create the adapter's row views so getChildAt can reach them.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {
    /**
     * The storage is built on the application context so it reads and writes what the screens use.
     */
    private final DataStorage storage = new DataStorage(RuntimeEnvironment.getApplication());

    /**
     * Builds a card with every field a row shows; only uid and name vary between calls.
     */
    private static JSONObject card(String uid, String name) throws Exception {
        return new JSONObject().put("uid", uid).put("name", name).put("gender", "F").put("yob", "1990")
                .put("co", "W/O Raj").put("vtc", "Hebbal").put("po", "Hebbal").put("dist", "Bengaluru")
                .put("state", "Karnataka").put("pc", "560024");
    }

    private static boolean showsEmpty(Lawrence list) {
        return list.findViewById(R.id.tv_empty_list).getVisibility() == View.VISIBLE
                && list.findViewById(R.id.lv_saved_card_list).getVisibility() == View.GONE;
    }

    private static ListView rows(Lawrence list) {
        ListView rows = list.findViewById(R.id.lv_saved_card_list);
        // Under Robolectric a ListView has no child views until its items are populated.
        shadowOf(rows).populateItems();
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void nothingStoredOrEmptyArrayShowsTheEmptyMessage() {
        // With no stored value at all the empty message is shown, and the same holds for the empty
        // array "[]".
        assertTrue(showsEmpty(Robolectric.buildActivity(Lawrence.class).setup().get()));

        storage.writeStorage("[]");
        assertTrue(showsEmpty(Robolectric.buildActivity(Lawrence.class).setup().get()));
    }

    @Test
    public void eachSavedCardIsARow() throws Exception {
        JSONObject noPostOffice = card("444455556666", "Meera Das");
        // A missing po key shows as an empty string; the row is still built.
        noPostOffice.remove("po");
        storage.writeStorage(new JSONArray().put(card("111122223333", "Asha Rao")).put(noPostOffice).toString());

        ListView rows = rows(Robolectric.buildActivity(Lawrence.class).setup().get());
        assertEquals(2, rows.getChildCount());
        View second = rows.getChildAt(1);
        assertEquals("444455556666", text(second, R.id.tv_sd_uid));
        assertEquals("Meera Das", text(second, R.id.tv_sd_name));
        assertEquals("W/O Raj", text(second, R.id.tv_sd_co));
        assertEquals("560024", text(second, R.id.tv_sd_pc));
        assertEquals("", text(second, R.id.tv_sd_po));
    }

    @Test
    public void deletingRowsRewritesStorageUntilTheListIsEmpty() throws Exception {
        storage.writeStorage(new JSONArray().put(card("111122223333", "Asha Rao")).put(card("444455556666", "Meera Das")).toString());
        Lawrence list = Robolectric.buildActivity(Lawrence.class).setup().get();

        // Deleting row 0 rewrites storage with the remaining card and refreshes the list on the
        // same screen.
        rows(list).getChildAt(0).findViewById(R.id.tv_delete_card).performClick();
        JSONArray left = new JSONArray(storage.readStorage());
        assertEquals(1, left.length());
        assertEquals("444455556666", left.getJSONObject(0).getString("uid"));
        ListView rows = rows(list);
        assertEquals(1, rows.getChildCount());
        assertEquals("Meera Das", text(rows.getChildAt(0), R.id.tv_sd_name));
        assertFalse(showsEmpty(list));

        rows.getChildAt(0).findViewById(R.id.tv_delete_card).performClick();
        // Removing the last card leaves "[]" in storage rather than no value, and the empty
        // message returns.
        assertEquals("[]", storage.readStorage());
        assertTrue(showsEmpty(list));
    }
}
