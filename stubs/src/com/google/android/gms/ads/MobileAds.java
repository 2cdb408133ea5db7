// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registry does not serve
// whole. There is no ad network here: the SDK starts and every ad request fails.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
