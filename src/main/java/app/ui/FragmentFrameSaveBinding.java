/*
 * Holds a root ConstraintLayout, a shimmer banner ad view and a RecyclerView. Only the constructor
 * builds it, so the caller supplies all three views.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class FragmentFrameSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters list recyclerView before adBanner, unlike the fields. The two types differ, so
   * a swapped call fails to compile rather than binding the wrong view.
   */
  public FragmentFrameSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PhShimmerBannerAdView adBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
