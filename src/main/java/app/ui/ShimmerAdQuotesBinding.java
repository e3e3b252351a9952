/*
 * Binds the fragment_festival_gif layout: a RecyclerView, a progress layout, a title bar and a
 * shimmer banner ad. inflate resolves each child by id and wraps the progress and toolbar views
 * with their own bind methods. It passes the results in the constructor's order, which differs
 * from the field order.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

import com.dramevex.allwishes3dGif.R;

public final class ShimmerAdQuotesBinding implements ViewBinding {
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

  public ShimmerAdQuotesBinding(@NonNull ConstraintLayout rootView,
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

  /** Same views as the festival GIF list, so it shares fragment_festival_gif. */
  @NonNull
  public static ShimmerAdQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_festival_gif, null, false);
    // Arguments run left to right, so gif_recyclerview is fetched first and inclidegifid is bound
    // next. A ProgressBar absent from inclidegifid makes ProgressLayoutBinding.bind throw before
    // the toolbar or banner lookups run.
    return new ShimmerAdQuotesBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.gif_recyclerview),
        ProgressLayoutBinding.bind(RequiredViews.find(root, R.id.inclidegifid)),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.festtoolbarid)),
        RequiredViews.find(root, R.id.nativebannergif));
  }
}
