/*
 * Holds the views of the activity_quotes_cardpreview layout: a root ConstraintLayout, a CardView,
 * three ImageViews and a Toolbar. The static inflate method builds the view tree, fetches each
 * child by its id with RequiredViews.find and passes them to the constructor. After that the
 * fields stay fixed, and getRoot hands back the root.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class CardToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final Toolbar toolbar;

  public CardToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCardView,
      @NonNull ImageView leftImage, @NonNull ImageView centerImage, @NonNull ImageView rightImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageCardView = imageCardView;
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_width and layout_height attributes produce no
    // LayoutParams here. The cast on the next line throws ClassCastException if the layout's top
    // element is not a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_quotes_cardpreview, null, false);
    return new CardToolbarBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.imagecardview),
        RequiredViews.find(root, R.id.leftimage), RequiredViews.find(root, R.id.centerimage),
        RequiredViews.find(root, R.id.rightimage), RequiredViews.find(root, R.id.toolbar));
  }
}
