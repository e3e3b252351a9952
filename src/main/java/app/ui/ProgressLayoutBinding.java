/*
 * Binds an already inflated view tree that holds a ProgressBar, such as an included layout passed
 * in by a parent binding's inflate.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the code sets id and breaks out past the return. For example, if
    // progresbarid is absent, the code after the block throws a NullPointerException whose message
    // carries that id's full resource name in the "package:id/name" form.
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progresbarid);
      if (progressBar == null) {
        id = R.id.progresbarid;
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, progressBar);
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
