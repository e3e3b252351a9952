/*
 * Groups a ConstraintLayout root with a CardView and a TextView, exposing all three as final
 * fields set once in the constructor. The class has no factory of its own, and getRoot hands back
 * the root for attaching.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  public CardTextBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView,
      @NonNull TextView textView) {
    this.root = root;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
