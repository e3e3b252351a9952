package com.talvinex.frames.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The frames list's binding of R.layout.framelistlayout_frames (FramesListFragment looks the views
 * up itself).
 */
public final class FramelistlayoutFramesBinding implements ViewBinding {
  /** The root. */
  @NonNull
  public final RelativeLayout rootView;

  /** The native-ad include. */
  @NonNull
  public final NativeAdContainerBinding adContainer;

  /** The progress bar shown until the frames arrive. */
  @NonNull
  public final ProgressBar pb;

  /** The list of frame categories. */
  @NonNull
  public final RecyclerView rv;

  public FramelistlayoutFramesBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeAdContainerBinding adContainer, @NonNull ProgressBar pb,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.pb = pb;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
