/*
 * Holds six CardViews and a title bar binding under a root ConstraintLayout. The constructor takes
 * the cards first and the root seventh, and it is the only way to build the binding, so callers
 * pass every view in.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SixCardBinding implements ViewBinding {
  @NonNull
  public final CardView framedCard;

  @NonNull
  public final CardView cardsCard;

  @NonNull
  public final CardView quotesCard;

  @NonNull
  public final CardView stickerCard;

  @NonNull
  public final CardView gifCard;

  @NonNull
  public final CardView wallpaperCard;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  /**
   * All six cards share the CardView type, so any two swapped arguments compile and bind a card to
   * the wrong field.
   */
  public SixCardBinding(@NonNull CardView framedCard, @NonNull CardView cardsCard,
      @NonNull CardView quotesCard, @NonNull CardView stickerCard, @NonNull CardView gifCard,
      @NonNull CardView wallpaperCard, @NonNull ConstraintLayout rootView,
      @NonNull ToolbarTitleBinding titleBar) {
    this.framedCard = framedCard;
    this.cardsCard = cardsCard;
    this.quotesCard = quotesCard;
    this.stickerCard = stickerCard;
    this.gifCard = gifCard;
    this.wallpaperCard = wallpaperCard;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
