// Stand-in for the ad service, which is not rebuilt here: the banner container stays empty.
package com.ralbebex.nakud.advertise;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAd {

    public static void loadBannerAd(Activity activity, FrameLayout container) {
    }
}
