package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

import com.dramevex.allwishes3dGif.R;

/**
 * Holds the same four children as ShimmerAdQuotesBinding, built from the same layout with the same
 * ids and the same constructor order. Only the field declaration order differs.
 */
public final class ShimmerAdRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  public ShimmerAdRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressLayoutBinding progressLayout,
      @NonNull ToolbarTitleBinding titleBar, @NonNull PhShimmerBannerAdView adBanner) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.progressLayout = progressLayout;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Same views as the festival GIF list, so it shares fragment_festival_gif. */
  @NonNull
  public static ShimmerAdRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_festival_gif, null, false);
    // Arguments run left to right, so gif_recyclerview is fetched first and inclidegifid is bound
    // next. If its ProgressBar is absent, ProgressLayoutBinding.bind throws before festtoolbarid
    // or nativebannergif are looked up; the cast of root fails if the top element is not a
    // ConstraintLayout.
    return new ShimmerAdRecyclerBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.gif_recyclerview),
        ProgressLayoutBinding.bind(RequiredViews.find(root, R.id.inclidegifid)),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.festtoolbarid)),
        RequiredViews.find(root, R.id.nativebannergif));
  }
}
