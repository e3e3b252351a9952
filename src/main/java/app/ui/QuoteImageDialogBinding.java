/*
 * Typed holder for quote_image_dialog: a ConstraintLayout root and three TextViews under the ids
 * fromGalleryId, fromCameraId and selectImgCloseBtn. inflate builds the layout detached and fills
 * each field through RequiredViews.find, so an absent id throws NullPointerException naming that
 * resource.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class QuoteImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView fromGalleryId;

  @NonNull
  public final TextView fromCameraId;

  @NonNull
  public final TextView selectImgCloseBtn;

  /**
   * All three parameters after root are TextView, so argument order alone matches views to fields,
   * and a swap compiles.
   */
  public QuoteImageDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView fromGalleryId,
      @NonNull TextView fromCameraId, @NonNull TextView selectImgCloseBtn) {
    this.root = root;
    this.fromGalleryId = fromGalleryId;
    this.fromCameraId = fromCameraId;
    this.selectImgCloseBtn = selectImgCloseBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static QuoteImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.quote_image_dialog, null, false);
    return new QuoteImageDialogBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.fromGalleryId),
        RequiredViews.find(root, R.id.fromCameraId), RequiredViews.find(root, R.id.selectImgCloseBtn));
  }
}
