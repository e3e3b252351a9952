/*
 * Inflates a layout with a ConstraintLayout root, checks four children by id, and keeps the nobtn,
 * titleid and yesbtn TextViews alongside the root. Lookups run in the order addid, nobtn, titleid,
 * yesbtn. The first missing id throws, and the lookups after it are skipped.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;

public final class ShareDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yesButton;

  public ShareDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView noButton,
      @NonNull TextView titleText, @NonNull TextView yesButton) {
    this.root = root;
    this.noButton = noButton;
    this.titleText = titleText;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is detached and has no parent layout params; the caller
    // attaches root or sets it as content.
    View root = inflater.inflate(R.layout.sharediloglayout, null, false);
    int id = R.id.addid;
    // The addid LinearLayout must be present for inflate to succeed, but it is only checked and
    // gets no field.
    LinearLayout adsRoot = ViewBindings.findChildViewById(root, id);
    if (adsRoot == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    id = R.id.nobtn;
    TextView noButton = ViewBindings.findChildViewById(root, id);
    if (noButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    // id is reassigned so the message names the lookup that failed. For example, if titleid is
    // absent, the exception carries its resource name, the already-found noButton is dropped, and
    // yesbtn is never searched.
    id = R.id.titleid;
    TextView titleText = ViewBindings.findChildViewById(root, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    id = R.id.yesbtn;
    TextView yesButton = ViewBindings.findChildViewById(root, id);
    if (yesButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    // The cast needs a ConstraintLayout root element. The constructor's order of root, noButton,
    // titleText, yesButton matches the field order.
    return new ShareDialogBinding((ConstraintLayout) root, noButton, titleText, yesButton);
  }
}
