/*
 * View binding for the ad container layout. It hands back one LinearLayout both as its root and as
 * adContainer, and the screens' bindings reuse it for their included ad container.
 */
package com.example.texteditor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.native_ad_container: a LinearLayout with the id adContainer, which is
 * also its root.
 */
public final class NativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  private NativeAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdContainerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a LinearLayout; both fields then
    // hold this same view.
    LinearLayout adContainer = (LinearLayout) rootView;
    return new NativeAdContainerBinding(adContainer, adContainer);
  }
}
