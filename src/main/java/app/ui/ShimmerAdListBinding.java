/*
 * Holds the same five views as ShimmerAdGridBinding: a root ConstraintLayout, a title bar binding,
 * a RecyclerView, a progress layout binding and a shimmer banner ad. Only the constructor builds
 * it, so callers create the nested bindings first.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ShimmerAdListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  /**
   * Here recyclerView comes first and titleBar third. The distinct parameter types mean a
   * misordered call fails to compile rather than binding the wrong view.
   */
  public ShimmerAdListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressLayoutBinding progressLayout,
      @NonNull ToolbarTitleBinding titleBar, @NonNull PhShimmerBannerAdView adBanner) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.progressLayout = progressLayout;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
