/*
 * Pairs a root ConstraintLayout with a nested ToolbarContentBinding. Only the constructor builds
 * it, so callers must create both parts first; getRoot returns the outer root, not the nested
 * binding's root.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarContentBinding contentContainer;

  public ContentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarContentBinding contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
