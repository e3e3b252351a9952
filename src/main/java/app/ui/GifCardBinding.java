/*
 * Keeps one card page's image and three action buttons in final fields set in the constructor, so
 * page setup reads them directly. getRoot hands back the page's ConstraintLayout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One page of gif_and_card_viewpager_layout: the image and its save, set-status and share
 * buttons.
 */
public final class GifCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView setStatusButton;

  @NonNull
  public final TextView shareButton;

  /**
   * The three buttons are all TextViews, passed as save, set-status, share. Swapping two of them
   * still compiles and wires an action to the wrong button.
   */
  public GifCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView saveButton, @NonNull TextView setStatusButton,
      @NonNull TextView shareButton) {
    this.root = root;
    this.image = image;
    this.saveButton = saveButton;
    this.setStatusButton = setStatusButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
