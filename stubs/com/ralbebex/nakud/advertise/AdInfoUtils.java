// Stand-in for the ad service, which is not rebuilt here: no interstitial ad is ever shown.
package com.ralbebex.nakud.advertise;

import android.app.Activity;

public class AdInfoUtils {

    public static void isLoadInteractionAd(Activity activity) {
    }
}
