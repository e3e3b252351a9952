package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.utils.costomview.QuotesRecyclerview;
import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * Same shape as the shimmer-ad list bindings, but holds a QuotesRecyclerview in place of a
 * RecyclerView.
 */
public final class ProgressQuotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  @NonNull
  public final QuotesRecyclerview quotesRecyclerView;

  @NonNull
  public final ToolbarTitleBinding bannerContainer;

  /**
   * Arguments come in field order, unlike most sibling bindings.
   */
  public ProgressQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull PhShimmerBannerAdView adBanner,
      @NonNull QuotesRecyclerview quotesRecyclerView,
      @NonNull ToolbarTitleBinding bannerContainer) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.adBanner = adBanner;
    this.quotesRecyclerView = quotesRecyclerView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
