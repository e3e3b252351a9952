/*
 * Inflates a layout whose root is a ConstraintLayout and wraps that root as a view binding.
 * inflate builds the tree, confirms that the required adContainer child exists, and then hands the
 * root to the constructor. getRoot returns that same root so the caller can attach it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public AdContainerBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot returns the tree detached even when parent is non-null. The
    // parent only supplies layout params, and the caller adds root itself.
    View root = inflater.inflate(R.layout.adds_rowview, parent, false);
    int id = R.id.adContainer;
    LinearLayout adsRoot = ViewBindings.findChildViewById(root, id);
    // A layout without this child fails here, and the message carries the child's resource name.
    // The LinearLayout is only checked for presence and gets no field.
    if (adsRoot == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    // The cast needs the layout's root element to be a ConstraintLayout; any other root type
    // throws ClassCastException.
    return new AdContainerBinding((ConstraintLayout) root);
  }
}
