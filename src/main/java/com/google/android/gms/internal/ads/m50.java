package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The frames list's binding of R.layout.framelistlayout_frames (FramesListFragment looks the views
 * up itself). The project's own class under its shrunk name.
 */
public final class m50 implements ViewBinding {
  /** The root. */
  @NonNull
  public final RelativeLayout a;

  /** The native-ad include. */
  @NonNull
  public final ab0 b;

  /** The progress bar shown until the frames arrive. */
  @NonNull
  public final ProgressBar c;

  /** The list of frame categories. */
  @NonNull
  public final RecyclerView d;

  public m50(@NonNull RelativeLayout a, @NonNull ab0 b, @NonNull ProgressBar c,
      @NonNull RecyclerView d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }
}
