/*
 * Wraps the inflated card maker layout in final, typed fields. inflate builds the view tree
 * detached, then resolves each of the twelve child ids through RequiredViews.find. That call
 * throws NullPointerException naming the first absent id, so any binding inflate returns has every
 * field filled. The constructor can also take views found elsewhere, passed in field order.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

/**
 * The quote card maker, activity_quote_create_card: the card (background image under a container
 * for stickers), the tool icons (each calls the activity's iconBtn through android:onClick), the
 * colour/font strip, the next button and the hidden input that feeds the text stickers.
 */
public final class QuoteCreateCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView addPhotoIcon;

  @NonNull
  public final TextView imageIcon;

  @NonNull
  public final TextView frameIcon;

  @NonNull
  public final TextView stickerIcon;

  @NonNull
  public final TextView colorIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final EditText drawingInputFake;

  /**
   * Seven of the twelve child parameters are TextView, so a swapped pair of arguments still
   * compiles and binds icons to the wrong fields.
   */
  public QuoteCreateCardBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
      @NonNull FrameLayout container, @NonNull ImageView backgroundImg, @NonNull TextView textIcon,
      @NonNull TextView addPhotoIcon, @NonNull TextView imageIcon, @NonNull TextView frameIcon,
      @NonNull TextView stickerIcon, @NonNull TextView colorIcon, @NonNull RecyclerView rv,
      @NonNull TextView nextBtn, @NonNull EditText drawingInputFake) {
    this.root = root;
    this.toolbar = toolbar;
    this.container = container;
    this.backgroundImg = backgroundImg;
    this.textIcon = textIcon;
    this.addPhotoIcon = addPhotoIcon;
    this.imageIcon = imageIcon;
    this.frameIcon = frameIcon;
    this.stickerIcon = stickerIcon;
    this.colorIcon = colorIcon;
    this.rv = rv;
    this.nextBtn = nextBtn;
    this.drawingInputFake = drawingInputFake;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static QuoteCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own top view, unattached and
    // without parent layout params, so the caller must attach getRoot itself.
    View root = inflater.inflate(R.layout.activity_quote_create_card, null, false);
    // The root cast requires the layout's top element to be a ConstraintLayout. Each find infers
    // its type from the constructor parameter it fills, so an id that names another widget type
    // fails with ClassCastException here rather than later.
    return new QuoteCreateCardBinding((ConstraintLayout) root,
        RequiredViews.find(root, R.id.toolbar), RequiredViews.find(root, R.id.container),
        RequiredViews.find(root, R.id.backgroundImg), RequiredViews.find(root, R.id.textIcon),
        RequiredViews.find(root, R.id.addPhotoIcon), RequiredViews.find(root, R.id.imageIcon),
        RequiredViews.find(root, R.id.frameIcon), RequiredViews.find(root, R.id.stickerIcon),
        RequiredViews.find(root, R.id.colorIcon), RequiredViews.find(root, R.id.rv),
        RequiredViews.find(root, R.id.nextBtn), RequiredViews.find(root, R.id.drawingInputFake));
  }
}
