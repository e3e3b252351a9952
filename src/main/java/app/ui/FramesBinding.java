/*
 * Inflates a layout with a ConstraintLayout root, looks up five children by id, and builds a
 * binding holding the root plus four of them. Each lookup is followed by a null check that throws.
 * A binding that returns therefore has every field set, and the first missing id stops the
 * remaining lookups.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;

public final class FramesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final RecyclerView framesList;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run cancelButton, progressBar, titleText, root, framesList, which differs from
   * field order; inflate passes them in exactly this order.
   */
  public FramesBinding(@NonNull ImageView cancelButton, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull ConstraintLayout root,
      @NonNull RecyclerView framesList) {
    this.root = root;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.framesList = framesList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FramesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is detached and carries no parent layout
    // params, so the caller must attach root.
    View root = inflater.inflate(R.layout.frames_layout, null, false);
    // The single id variable is reassigned before each lookup so that the exception names the id
    // that just failed. For example, if rv_frames is absent, the message carries its resource
    // name, and the textviewid lookup after it never runs.
    int id = R.id.frame_progressid;
    ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    id = R.id.framecardid;
    // The CardView must exist for inflate to succeed, but it gets no field; code that needs it
    // must find it under root.
    CardView frameCard = ViewBindings.findChildViewById(root, id);
    if (frameCard == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    id = R.id.framescanclebtn;
    ImageView cancelButton = ViewBindings.findChildViewById(root, id);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    id = R.id.rv_frames;
    RecyclerView framesList = ViewBindings.findChildViewById(root, id);
    if (framesList == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    id = R.id.textviewid;
    TextView titleText = ViewBindings.findChildViewById(root, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    // The cast needs the layout's root element to be a ConstraintLayout; otherwise it throws
    // ClassCastException after all five lookups have passed.
    return new FramesBinding(cancelButton, progressBar, titleText, (ConstraintLayout) root,
        framesList);
  }
}
