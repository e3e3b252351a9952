package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The frames list's binding of its native-ad include (R.layout.native_ad_container): the root
 * LinearLayout is the ad container itself. The project's own class under its shrunk name.
 */
public final class ab0 implements ViewBinding {
  @NonNull
  public final LinearLayout d;

  /** The ad container. */
  @NonNull
  public final LinearLayout e;

  /** @param kind which of the shrunk bindings sharing this class this one is (unused). */
  public ab0(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer, int kind) {
    this.d = rootView;
    this.e = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return d;
  }
}
