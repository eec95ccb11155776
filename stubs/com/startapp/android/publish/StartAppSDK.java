// Stand-in for the StartApp StartAppSDK: init does nothing, no ad network is contacted.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
