/*
 * Binds the activity_quote_list screen: a custom QuotesRecyclerview, a shimmer banner ad, and
 * nested bindings for a progress layout and a title bar. inflate builds the tree, resolves each
 * child by id, and wraps the progress and toolbar views with their own bind methods. The whole
 * screen is then reached through one object whose getRoot returns the outer ConstraintLayout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.utils.costomview.QuotesRecyclerview;
import com.zipoapps.ads.PhShimmerBannerAdView;

import com.dramevex.allwishes3dGif.R;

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
  public final ToolbarTitleBinding titleBar;

  public ProgressQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull PhShimmerBannerAdView adBanner,
      @NonNull QuotesRecyclerview quotesRecyclerView,
      @NonNull ToolbarTitleBinding titleBar) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.adBanner = adBanner;
    this.quotesRecyclerView = quotesRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Java evaluates constructor arguments left to right, so quotelistprogressid is found and
    // bound first. If its ProgressBar is absent, ProgressLayoutBinding.bind throws before the ad,
    // list or toolbar lookups run. The cast of root fails if the top element is not a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_quote_list, null, false);
    return new ProgressQuotesBinding((ConstraintLayout) root,
        ProgressLayoutBinding.bind(RequiredViews.find(root, R.id.quotelistprogressid)),
        RequiredViews.find(root, R.id.quoteslistbtomadds), RequiredViews.find(root, R.id.rv_quotelist),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.quotelisttoolbarid)));
  }
}
