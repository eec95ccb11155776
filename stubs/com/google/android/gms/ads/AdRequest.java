// Stand-in for the Google Mobile Ads AdRequest: an empty request that the ad stand-ins ignore.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
