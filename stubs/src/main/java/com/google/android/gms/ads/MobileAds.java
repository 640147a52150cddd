// Stand-in for the Mobile Ads SDK's entry class (play-services-ads-lite 19.0.1), which would reach Google's ad
// servers: no run may send traffic off this machine. See AdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    /** The stand-in has no SDK to start and no server to reach, so there is nothing to do. */
    public static void initialize(Context context) {}
}
