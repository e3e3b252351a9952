package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root layout is the last constructor argument rather than the first.
 */
public final class ImageTextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * labelText and subtitleText are both TextView, so passing them swapped compiles and binds the
   * wrong views.
   */
  public ImageTextPairBinding(@NonNull ImageView iconImage, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
