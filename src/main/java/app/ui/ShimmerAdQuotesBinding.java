package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * Fields, field order and constructor order match ShimmerAdRecyclerTwoBinding exactly.
 */
public final class ShimmerAdQuotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding bannerContainer;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list is passed first though it is declared last.
   */
  public ShimmerAdQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressLayoutBinding progressLayout,
      @NonNull ToolbarTitleBinding bannerContainer, @NonNull PhShimmerBannerAdView adBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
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
