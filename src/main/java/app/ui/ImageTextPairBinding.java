/*
 * Groups one icon ImageView and two TextViews, used as delete and share buttons, under a root
 * ConstraintLayout. Only the constructor builds it, so callers pass the views in; unlike most
 * bindings here, the root comes last.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView shareButton;

  /**
   * deleteButton and shareButton are both TextView, so passing them swapped compiles and binds
   * the wrong views.
   */
  public ImageTextPairBinding(@NonNull ImageView iconImage, @NonNull TextView deleteButton,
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
