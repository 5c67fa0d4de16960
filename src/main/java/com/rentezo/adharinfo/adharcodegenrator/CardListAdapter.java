/*
 * Turns each JSONObject in a list into a row showing ten string fields, and lets the user delete a
 * row. getView reads each key on its own, so one missing key leaves only its own view empty. The
 * delete button first passes the row's "uid" to the activity's deleteCard, then removes the object
 * from the list and refreshes the display.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListAdapter extends ArrayAdapter<JSONObject> {

    private final Lawrence activity;
    /**
     * The same list given to the ArrayAdapter constructor, so removing from it here changes what
     * the adapter shows.
     */
    private final ArrayList<JSONObject> items;
    /**
     * These view fields are overwritten on every getView call and end up pointing into whichever
     * row was bound last.
     */
    TextView nameView;
    TextView deleteButton;
    TextView uidView;
    TextView genderView;
    TextView yobView;
    TextView careOfView;
    TextView vtcView;
    TextView postOfficeView;
    TextView districtView;
    TextView stateView;
    TextView pinCodeView;
    /**
     * These fields are cleared for each row, so a key missing from one object shows empty.
     */
    String uid, name, gender, yob, careOf, vtc, postOffice, district, state, pinCode;

    public CardListAdapter(Lawrence activity, ArrayList<JSONObject> items) {
        // Passing -1 as the layout resource works because getView inflates R.layout.item_list
        // itself rather than using ArrayAdapter's default row.
        super(activity, -1, items);

        this.activity = activity;
        this.items = items;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not reused.
        View rowView = inflater.inflate(R.layout.item_list, parent, false);
        uidView = (TextView) rowView.findViewById(R.id.tv_sd_uid);
        nameView = (TextView) rowView.findViewById(R.id.tv_sd_name);
        genderView = (TextView) rowView.findViewById(R.id.tv_sd_gender);
        yobView = (TextView) rowView.findViewById(R.id.tv_sd_yob);
        careOfView = (TextView) rowView.findViewById(R.id.tv_sd_co);
        vtcView = (TextView) rowView.findViewById(R.id.tv_sd_vtc);
        postOfficeView = (TextView) rowView.findViewById(R.id.tv_sd_po);
        districtView = (TextView) rowView.findViewById(R.id.tv_sd_dist);
        stateView = (TextView) rowView.findViewById(R.id.tv_sd_state);
        pinCodeView = (TextView) rowView.findViewById(R.id.tv_sd_pc);
        deleteButton = (TextView) rowView.findViewById(R.id.tv_delete_card);
        try {
            JSONObject jsonObject = items.get(position);
            // The string fields are shared across calls, so without this reset a row lacking "po"
            // would show the post office of the row bound before it.
            uid = name = gender = yob = careOf = vtc = postOffice = district = state = pinCode = null;
            try {
                // The JSON keys differ from the field names: "co", "po", "dist" and "pc" fill
                // careOf, postOffice, district and pinCode.
                uid = jsonObject.getString("uid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                gender = jsonObject.getString("gender");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                yob = jsonObject.getString("yob");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                careOf = jsonObject.getString("co");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                vtc = jsonObject.getString("vtc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                postOffice = jsonObject.getString("po");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                district = jsonObject.getString("dist");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                state = jsonObject.getString("state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                pinCode = jsonObject.getString("pc");
            } catch (JSONException e) {
                e.printStackTrace();
            }


            uidView.setText(uid);
            nameView.setText(name);
            genderView.setText(gender);
            yobView.setText(yob);
            careOfView.setText(careOf);
            vtcView.setText(vtc);
            postOfficeView.setText(postOffice);
            districtView.setText(district);
            stateView.setText(state);
            pinCodeView.setText(pinCode);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The uid is read from the list again at click time, because the shared
                        // uid field may by then hold another row's value.
                        activity.deleteCard(items.get(position).getString("uid"));
                        // The row is removed only after deleteCard returns; if deleteCard throws,
                        // the row stays in the list and the error is only printed.
                        items.remove(position);
                        // Rebinds every row, so each delete button captures its new position.
                        notifyDataSetChanged();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            // If anything else fails while binding, the inflated row is still returned, possibly
            // with some views left unfilled.
            e.printStackTrace();
        }

        return rowView;
    }
}
