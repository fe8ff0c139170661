// Stand-in for the ad SDK, which no registry serves: it contacts nothing, and each ad that
// would show is one line in the log.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void enableAutoInterstitial() {
    }

    /**
     * Only logs; the real SDK displays an ad.
     */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "ad shown in " + context.getClass().getSimpleName());
    }
}
