// Stand-in for the Google Mobile Ads AdListener: the callbacks that the app's listeners override.
// The ad stand-ins never load an ad, so they never call any of them.
package com.google.android.gms.ads;

public class AdListener {

    /** Called after the ad has been closed. */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
