/*
 * Application subclass: attachBaseContext passes the app to android.support.d.a.a once the base
 * context is set, and onCreate hands a NotificationOpenedHandler to the chained aj calls. The
 * handler logs an optional "Aadhar" string from the notification's JSON data. When the action type
 * is ActionTaken, it also logs the id in result.b.b.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.onesignal.ab;
import com.onesignal.ac;
import com.onesignal.aj;

import org.json.JSONObject;

public class AadharScannerAppXApp extends Application {

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    android.support.d.a.a(this);
  }
  @Override
  public void onCreate() {
    super.onCreate();

    // OneSignal Initialization
    aj.b(this)
        .a(new NotificationOpenedHandler())
        .a(true)
        .a();
  }

  // This fires when a notification is opened by tapping on it.
  private class NotificationOpenedHandler implements aj.j {
    @Override
    public void a(ac result) {
      ab.a action = result.b.a;
      JSONObject data = result.a.d.f;
      if (data != null) {
        // The null fallback means a payload without the key logs nothing.
        String aadhar = data.optString("Aadhar", null);
        if (aadhar != null)
          Log.i("OneSignalExample", "Aadhar set with value: " + aadhar);
      }

      if (action == ab.a.ActionTaken)
        Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
    }
  }
}
