/*
 * Gives activities one static call that has the ad library's AdsHandler instance fill a layout
 * with a banner.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.sm.smadlib.handlers.AdsHandler;

public final class AdsHelper {

    private AdsHelper() {
    }

    public static void showBanner(Activity activity, LinearLayout container) {
        AdsHandler.INSTANCE.showBannerAd(activity, container);
    }
}
