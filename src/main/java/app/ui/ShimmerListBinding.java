/*
 * View binding for a list screen: a RecyclerView, a ProgressBar, a MaterialTextView and a
 * PhShimmerBannerAdView under a ConstraintLayout root. The constructor stores each reference once,
 * and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ShimmerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhShimmerBannerAdView adView;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Every argument has a distinct type, so a wrong order fails to compile rather than binding
     * the wrong view.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout root, @NonNull PhShimmerBannerAdView adView,
                              @NonNull MaterialTextView emptyText, @NonNull ProgressBar progress,
                              @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.adView = adView;
        this.emptyText = emptyText;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
