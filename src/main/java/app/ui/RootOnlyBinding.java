/*
 * Keeps only a ConstraintLayout root. The three TextViews the constructor takes are not stored, so
 * code using this binding must look them up under root.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public RootOnlyBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
