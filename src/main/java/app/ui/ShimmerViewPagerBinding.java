package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * Binding for a ViewPager with a banner adView and title bar. It uses the older ViewPager, not the
 * ViewPager2 used by PagerBinding.
 */
public final class ShimmerViewPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhShimmerBannerAdView adView;

    @NonNull
    public final ToolbarTitleBinding included;

    @NonNull
    public final ViewPager viewPager;

    public ShimmerViewPagerBinding(@NonNull ConstraintLayout root,
                                   @NonNull PhShimmerBannerAdView adView,
                                   @NonNull ToolbarTitleBinding included,
                                   @NonNull ViewPager viewPager) {
        this.root = root;
        this.adView = adView;
        this.included = included;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
