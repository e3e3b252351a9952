/*
 * Holds a root ConstraintLayout, a title bar binding, a progress layout binding, a shimmer banner
 * ad and a RecyclerView. Only the constructor builds it, taking recyclerView, progressLayout,
 * titleBar and adBanner in the same order as ShimmerAdRecyclerBinding, so callers must build the
 * nested bindings beforehand.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ShimmerAdRecyclerTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  @NonNull
  public final RecyclerView recyclerView;

  public ShimmerAdRecyclerTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressLayoutBinding progressLayout,
      @NonNull ToolbarTitleBinding titleBar, @NonNull PhShimmerBannerAdView adBanner) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.progressLayout = progressLayout;
    this.adBanner = adBanner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
