/*
 * Holds a ConstraintLayout root with a ProgressBar and a RecyclerView as final fields for typed
 * access.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor also takes an ImageView but stores only progressBar, recyclerView and root.
   * root is the third parameter here, so call sites must follow this order and not the field
   * order.
   */
  public ImageProgressListBinding(@NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
