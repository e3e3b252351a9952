/*
 * Holds an outer and an inner ConstraintLayout, share and edit ImageViews, a MaterialCardView and
 * a TextView. Only the constructor builds it, so callers look the views up and pass them in the
 * constructor's order.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView textView;

  /**
   * shareIcon and editIcon share a type, as do rootView and innerLayout. Swapping either
   * pair compiles without error.
   */
  public MaterialCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView shareIcon,
      @NonNull ImageView editIcon, @NonNull MaterialCardView cardView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.shareIcon = shareIcon;
    this.editIcon = editIcon;
    this.cardView = cardView;
    this.textView = textView;
  }

  /**
   * This returns rootView, never innerLayout, so the outer layout is the view to attach to a
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
