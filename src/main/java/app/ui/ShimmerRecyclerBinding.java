/*
 * View binding that combines a RecyclerView, a banner ad view and two nested bindings, a
 * ProgressLayoutBinding and a ToolbarTitleBinding, under a ConstraintLayout root.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ShimmerRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarTitleBinding included;

    @NonNull
    public final ProgressLayoutBinding content;

    @NonNull
    public final PhShimmerBannerAdView adView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The nested bindings arrive already built and are stored as given, with no check that their
     * views lie under root.
     */
    public ShimmerRecyclerBinding(@NonNull ConstraintLayout root,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull ProgressLayoutBinding content,
                                  @NonNull ToolbarTitleBinding included,
                                  @NonNull PhShimmerBannerAdView adView) {
        this.root = root;
        this.included = included;
        this.content = content;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
