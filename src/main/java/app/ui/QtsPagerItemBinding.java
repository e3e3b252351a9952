/*
 * Binds one item of qts_pager_adapter_layout: a CardView and four TextViews, three used as save,
 * set-status and share buttons plus a preview text. inflate checks every required child in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;

public final class QtsPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView setStatusText;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView previewText;

  public QtsPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCard,
      @NonNull TextView saveButton, @NonNull TextView setStatusText, @NonNull TextView shareButton,
      @NonNull TextView previewText) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.saveButton = saveButton;
    this.setStatusText = setStatusText;
    this.shareButton = shareButton;
    this.previewText = previewText;
  }

  @NonNull
  public static QtsPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false turns the root's layout attributes into LayoutParams
    // for that parent but leaves the view unattached for the caller. A null parent yields no
    // LayoutParams.
    View rootView = inflater.inflate(R.layout.qts_pager_adapter_layout, parent, false);
    int id;
    // Each failed lookup records its id and breaks out of this labelled block, skipping the
    // return. For example, if savebtnid is absent, the card and imagelayoutid checks pass, id
    // becomes R.id.savebtnid, and the code after the block throws with that id's resource name.
    missingId: {
      CardView imageCard = ViewBindings.findChildViewById(rootView, R.id.imagecardlayout);
      if (imageCard == null) {
        id = R.id.imagecardlayout;
        break missingId;
      }

      // This view must be present or inflation throws, even though the binding keeps no field for
      // it.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, R.id.imagelayoutid);
      if (imageLayout == null) {
        id = R.id.imagelayoutid;
        break missingId;
      }

      TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.savebtnid);
      if (saveButton == null) {
        id = R.id.savebtnid;
        break missingId;
      }

      TextView setStatusText = ViewBindings.findChildViewById(rootView, R.id.setstatusid);
      if (setStatusText == null) {
        id = R.id.setstatusid;
        break missingId;
      }

      TextView shareButton = ViewBindings.findChildViewById(rootView, R.id.sharebtnid);
      if (shareButton == null) {
        id = R.id.sharebtnid;
        break missingId;
      }

      TextView previewText = ViewBindings.findChildViewById(rootView, R.id.tvQtsPrev);
      if (previewText == null) {
        id = R.id.tvQtsPrev;
        break missingId;
      }

      return new QtsPagerItemBinding((ConstraintLayout) rootView, imageCard, saveButton,
          setStatusText, shareButton, previewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
