package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Six cards plus a nested title bar binding. The cards come first in both fields and constructor,
 * and the root comes seventh.
 */
public final class SixCardBinding implements ViewBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  /**
   * All six cards are CardView, so a misordered call compiles and binds the cards to the wrong
   * positions.
   */
  public SixCardBinding(@NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card4, @NonNull CardView card5, @NonNull CardView card6,
      @NonNull ConstraintLayout rootView, @NonNull ToolbarTitleBinding titleBar) {
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
