package com.talvinex.frames.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The frames list's binding of its native-ad include (R.layout.native_ad_container): the root
 * LinearLayout is the ad container itself.
 */
public final class NativeAdContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The ad container. */
  @NonNull
  public final LinearLayout adContainer;

  public NativeAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
