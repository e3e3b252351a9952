/*
 * Groups an icon ImageView and two TextViews, acting as delete and share buttons, under a root
 * ConstraintLayout passed last. Only the constructor builds it. Its fields and constructor order
 * match ImageTextPairBinding exactly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SavequotepreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView shareButton;

  /**
   * deleteButton and shareButton share a type, so a swapped call compiles and puts text in the
   * wrong views.
   */
  public SavequotepreviewItemBinding(@NonNull ImageView iconImage, @NonNull TextView deleteButton,
      @NonNull TextView shareButton, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.iconImage = iconImage;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
