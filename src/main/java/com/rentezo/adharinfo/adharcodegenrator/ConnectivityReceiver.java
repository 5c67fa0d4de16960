/*
 * Broadcast receiver that forwards each broadcast to onConnectivityChanged on the context it was
 * built with, but only when that context is a StartActivityXApp; the broadcast's own context and
 * intent are ignored.
 */
package com.rentezo.adharinfo.adharcodegenrator;

import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends android.support.v4.a.e {
    Context context;
    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (this.context instanceof StartActivityXApp) {
            ((StartActivityXApp) this.context).onConnectivityChanged();
        }
    }
}
