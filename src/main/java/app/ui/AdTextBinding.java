/*
 * Wraps a ConstraintLayout root for a layout that also holds a PhShimmerBannerAdView, a
 * MaterialTextView and three TextViews. Only root becomes a field. The class has no factory, so
 * callers construct it with views they have already found.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class AdTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public AdTextBinding(@NonNull ConstraintLayout root, @NonNull PhShimmerBannerAdView adView,
      @NonNull TextView textView, @NonNull MaterialTextView materialTextView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
