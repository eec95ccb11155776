// Stand-in for the obfuscated Google Mobile Ads interstitial: never loads an ad, so d() (loaded?)
// stays false and g() (show) has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    public i(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Listener; never called, as no ad loads. */
    public void a(AdListener listener) {
    }

    /** Load request; no ad is loaded. */
    public void a(AdRequest request) {
    }

    public boolean d() {
        return false;
    }

    public void g() {
    }
}
