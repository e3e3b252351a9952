/*
 * Groups the views of the with/without photo choice behind final fields, so handlers reach them
 * without lookups. The caller finds each view itself and passes all seven to the constructor, and
 * getRoot returns that same root.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The with/without photo choice of fragment_phot_on_card_share (and fragment_photo_on_save): two
 * check boxes, the two previews and the yes/no buttons.
 */
public final class PhotoOnCardShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkWithPhoto;

  @NonNull
  public final CheckBox checkWithoutPhoto;

  @NonNull
  public final ImageView withPhoto;

  @NonNull
  public final ImageView withoutPhoto;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView yesBtn;

  /**
   * The two check boxes, the two image views and the two text buttons each share a type, so
   * argument order alone decides which field gets which view, and a swapped call still compiles.
   */
  public PhotoOnCardShareBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkWithPhoto,
      @NonNull CheckBox checkWithoutPhoto, @NonNull ImageView withPhoto,
      @NonNull ImageView withoutPhoto, @NonNull TextView noBtn, @NonNull TextView yesBtn) {
    this.root = root;
    this.checkWithPhoto = checkWithPhoto;
    this.checkWithoutPhoto = checkWithoutPhoto;
    this.withPhoto = withPhoto;
    this.withoutPhoto = withoutPhoto;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
