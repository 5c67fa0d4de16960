/*
 * Stores four independent boolean flags in the app's default SharedPreferences under the keys
 * "one" to "four". A flag that was never set reads as false.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    private String firstTimeKey = "firsttime";
    private String rateKey = "rate";

    private String oneKey = "one";
    private String twoKey = "two";
    private String threeKey = "three";
    private String fourKey = "four";
    private String dateKey = "date";
    /**
     * The default preferences file is shared by all code in the app that uses it, so these key
     * names must not clash with keys written elsewhere.
     */
    private SharedPreferences preferences;
    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setOne(boolean value) {
        // commit() writes synchronously on the calling thread before returning, and its success
        // result is ignored; the other setters follow the same pattern.
        preferences.edit().putBoolean(oneKey, value).commit();

    }
    public boolean getOne() {
        return preferences.getBoolean(oneKey, false);
    }

    public void setTwo(boolean value) {
        preferences.edit().putBoolean(twoKey, value).commit();

    }
    public boolean getTwo() {
        return preferences.getBoolean(twoKey, false);
    }

    public void setThree(boolean value) {
        preferences.edit().putBoolean(threeKey, value).commit();

    }
    public boolean getThree() {
        return preferences.getBoolean(threeKey, false);
    }

    public void setFour(boolean value) {
        preferences.edit().putBoolean(fourKey, value).commit();

    }
    public boolean getFour() {
        return preferences.getBoolean(fourKey, false);
    }

}
