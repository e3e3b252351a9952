/*
 * Holds a title bar binding, a RecyclerView, a progress layout binding and a shimmer banner ad
 * under a root ConstraintLayout. Only the constructor builds it, so callers must create the two
 * nested bindings first and pass everything in.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ShimmerAdGridBinding implements ViewBinding {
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
   * This constructor takes titleBar before recyclerView, unlike ShimmerAdListBinding. All the
   * parameter types differ, so a call in the wrong order fails to compile.
   */
  public ShimmerAdGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTitleBinding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull PhShimmerBannerAdView adBanner) {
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
