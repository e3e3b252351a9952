/*
 * Holds a list screen's root, its RecyclerView and a shimmer banner ad view in final fields set
 * once by the constructor. getRoot returns the ConstraintLayout that holds both.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * Same fields as FragmentFrameSaveBinding, but here the constructor order matches field order.
 */
public final class FragmentGifSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhShimmerBannerAdView adBanner;

  /**
   * Each argument has a distinct type, so passing them in the wrong order fails to compile.
   */
  public FragmentGifSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PhShimmerBannerAdView adBanner) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
