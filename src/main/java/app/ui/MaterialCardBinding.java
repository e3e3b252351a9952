package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Root layout holding an inner layout, two images, a material card and a text view.
 */
public final class MaterialCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView textView;

  /**
   * imageView and secondImageView share a type, as do rootView and innerLayout. Swapping either
   * pair compiles without error.
   */
  public MaterialCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView imageView,
      @NonNull ImageView secondImageView, @NonNull MaterialCardView cardView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
