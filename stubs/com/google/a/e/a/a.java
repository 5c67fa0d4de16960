package com.google.a.e.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.Collection;

/**
 * Stand-in for the QR scan intent integrator under the name the app's code uses. It hands on to
 * zxing's IntentIntegrator; the prompt and camera go to the scanner as its intent's extras.
 */
public class a {
    public static final Collection<String> c = IntentIntegrator.QR_CODE_TYPES;

    private final IntentIntegrator integrator;
    private Collection<String> formats = IntentIntegrator.ALL_CODE_TYPES;

    public a(Activity activity) {
        integrator = new IntentIntegrator(activity);
    }

    public static b a(int requestCode, int resultCode, Intent intent) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        return result == null ? null : new b(result);
    }

    public a a(Collection<String> desiredFormats) {
        formats = desiredFormats;
        return this;
    }

    public a a(String prompt) {
        integrator.addExtra("PROMPT_MESSAGE", prompt);
        return this;
    }

    public a a(int cameraId) {
        integrator.addExtra("SCAN_CAMERA_ID", cameraId);
        return this;
    }

    public AlertDialog c() {
        return integrator.initiateScan(formats);
    }
}
