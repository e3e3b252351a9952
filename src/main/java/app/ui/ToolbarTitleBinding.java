/*
 * Binds a Toolbar that is itself the root and contains a title TextView. The same Toolbar object
 * ends up in both root and titleToolbar. bind works on an existing view, which lets other bindings
 * wrap a toolbar inside their own inflated layouts.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar titleToolbar;

  public ToolbarTitleBinding(@NonNull Toolbar root, @NonNull TextView titleText,
      @NonNull Toolbar titleToolbar) {
    this.root = root;
    this.titleText = titleText;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // The title lookup runs before the cast. If tooText is missing, the exception names that id
    // even when rootView is not a Toolbar.
    int id = R.id.tooText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast needs rootView to be a Toolbar, or it throws ClassCastException. The same instance
    // is cast again below, so root and titleToolbar always refer to one object.
    Toolbar titleToolbar = (Toolbar) rootView;

    return new ToolbarTitleBinding((Toolbar) rootView, titleText, titleToolbar);
  }
}
