/*
 * View binding holding a ConstraintLayout root, a RecyclerView and a PhShimmerBannerAdView, filled
 * through the constructor.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class FragmentCardSaveBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhShimmerBannerAdView adView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor takes the RecyclerView before the ad view, the reverse of the field order;
     * the two types differ, so a swap fails to compile.
     */
    public FragmentCardSaveBinding(@NonNull ConstraintLayout root,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull PhShimmerBannerAdView adView) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
