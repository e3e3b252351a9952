/*
 * Holds the frame editing screen's views, one final field per view id, under a CoordinatorLayout
 * root. The constructor only stores what it is given, and getRoot returns the root.
 */
package com.talvinex.frames.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_frame_edit; FrameEditFragment looks the views up itself.
 */
public final class FragmentFrameEditBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;
  @NonNull
  public final TextView addStickers;
  @NonNull
  public final TextView addText;
  @NonNull
  public final NestedScrollView bottomSheet;
  @NonNull
  public final TextView btnShare;
  @NonNull
  public final ImageView cakeImageView;
  /**
   * The download button saves this card as a PNG (DownloadFrameJob passes it to FileSaver), so
   * whatever is drawn inside it ends up in the saved file.
   */
  @NonNull
  public final CardView card;
  @NonNull
  public final TextView chooseImage;
  /**
   * AddTextCallback adds each entered text here, centred over the frame.
   */
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final TextView download;
  @NonNull
  public final ImageView galleryImageView;
  @NonNull
  public final RecyclerView rv;

  public FragmentFrameEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addStickers, @NonNull TextView addText,
      @NonNull NestedScrollView bottomSheet, @NonNull TextView btnShare,
      @NonNull ImageView cakeImageView, @NonNull CardView card, @NonNull TextView chooseImage,
      @NonNull RelativeLayout container, @NonNull TextView download,
      @NonNull ImageView galleryImageView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addStickers = addStickers;
    this.addText = addText;
    this.bottomSheet = bottomSheet;
    this.btnShare = btnShare;
    this.cakeImageView = cakeImageView;
    this.card = card;
    this.chooseImage = chooseImage;
    this.container = container;
    this.download = download;
    this.galleryImageView = galleryImageView;
    this.rv = rv;
  }

  /**
   * The return type narrows to CoordinatorLayout, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
