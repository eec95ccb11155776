// Stand-in for the StartApp StartAppAd: never loads or shows an ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    /** Would show an ad on leaving; there is none. */
    public void onBackPressed() {
    }
}
