package com.google.a.e.a;

import com.google.zxing.integration.android.IntentResult;

/**
 * Stand-in for the QR scan result under the name the app's code uses: zxing's IntentResult.
 */
public class b {
    private final IntentResult result;

    b(IntentResult result) {
        this.result = result;
    }

    public String a() {
        return result.getContents();
    }
}
