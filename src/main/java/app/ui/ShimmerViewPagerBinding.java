/*
 * View binding for a preview screen: a ViewPager, a PhShimmerBannerAdView and an included toolbar
 * under a ConstraintLayout root. inflate creates the layout with no parent, looks up the ad view
 * and the pager by id, and binds the toolbar view through ToolbarTitleBinding.bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zipoapps.ads.PhShimmerBannerAdView;

import com.dramevex.allwishes3dGif.R;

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

  @NonNull
  public static ShimmerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_sm_gif_preview, null, false);
    // Arguments go root, ad view, toolbar binding, pager, as the constructor expects. The root is
    // cast directly to ConstraintLayout, so the layout's top element must be one, or the cast
    // throws ClassCastException.
    return new ShimmerViewPagerBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.gifpreviewbotadds),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.gifpreviewtoolbarid)),
        RequiredViews.find(root, R.id.vp_gifpreview));
  }
}
