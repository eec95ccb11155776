// Stand-in for the obfuscated Google Mobile Ads request builder: a() builds an empty AdRequest.
package com.google.android.gms.ads;

public class f {

    public AdRequest a() {
        return new AdRequest();
    }
}
