/*
 * Pairs a ConstraintLayout root with a RecyclerView and a PhShimmerBannerAdView, keeping all three
 * as final fields.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class FragmentStickerSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PhShimmerBannerAdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is recyclerView then adView, the reverse of field order. The two types
   * differ, so swapped arguments fail to compile instead of mixing up the fields.
   */
  public FragmentStickerSaveBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull PhShimmerBannerAdView adView) {
    this.root = root;
    this.adView = adView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
