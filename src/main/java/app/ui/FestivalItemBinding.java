/*
 * Wraps one inflated festival row so its banner, date and name can be set without repeated
 * lookups. The four fields are set once in the constructor, and getRoot returns the row's
 * ConstraintLayout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One festival row of festival_raw_item: banner, date and name.
 */
public final class FestivalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * date and name are both TextViews, so swapping them still compiles.
   */
  public FestivalItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView banner,
      @NonNull TextView date, @NonNull TextView name) {
    this.root = root;
    this.banner = banner;
    this.date = date;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
