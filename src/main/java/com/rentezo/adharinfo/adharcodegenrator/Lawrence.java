package com.rentezo.adharinfo.adharcodegenrator;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays list of all the saved aadhar cards.
 */
public class Lawrence extends android.support.v7.app.c {

    // Store all the objects
    private DataStorage storage;
    private ListView savedList;
    private JSONArray savedArray;
    private ArrayList<JSONObject> savedCards;
    private TextView emptyText;

    // Delete a card from saved list
    // and update local storage accordingly.
    public void deleteCard(String uid) {
        // Read all saved cards
        String localStorage = storage.readStorage();

        // With empty storage nothing is written and the views stay as they are.
        if(localStorage.length()>0) {
            try {
                // Initialize a JSONArray to store existing cards
                JSONArray allCards = null;

                try {
                    allCards = new JSONArray(localStorage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Initialize a JSONArray to store updated cards list
                JSONArray updatedList = new JSONArray();
                for(int i=0;i<allCards.length();i++) {
                    try {
                        // If uid provided does not match,
                        // add all the cards in updated list.
                        if (!uid.equals(allCards.getJSONObject(i).getString("uid"))) {
                            updatedList.put(allCards.getJSONObject(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Update local storage
                storage.writeStorage(updatedList.toString());

                // If no scanned card is left,
                // Display "list empty" message.
                if(updatedList.length()<1) {
                    emptyText.setVisibility(View.VISIBLE);
                    savedList.setVisibility(View.GONE);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        savedList = (ListView) findViewById(R.id.lv_saved_card_list);
        emptyText = (TextView) findViewById(R.id.tv_empty_list);
        storage = new DataStorage(this);

        if(storage.readStorage().isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            savedList.setVisibility(View.GONE);
        }else {
            try {
                try {
                    savedArray = new JSONArray(storage.readStorage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    savedArray = new JSONArray(); // Unreadable storage shows as empty.
                }

                // A stored "[]" counts as empty, the same as no storage at all.
                if (savedArray.length() < 1) {
                    emptyText.setVisibility(View.VISIBLE);
                    savedList.setVisibility(View.GONE);
                } else {
                    savedCards = new ArrayList<>();

                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the stored array.
                    for(int i=0;i<savedArray.length();i++)
                        try {
                            savedCards.add(savedArray.getJSONObject(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    savedList.setAdapter(new CardListAdapter(this, savedCards));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
