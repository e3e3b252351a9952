/*
 * Wraps a ConstraintLayout root, a RecyclerView and an already-bound ToolbarTitleBinding, so
 * callers set the title through header and fill the list. The class has no factory, so instances
 * come from the constructor.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSmQuotesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarTitleBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSmQuotesBinding(@NonNull ConstraintLayout root, @NonNull ToolbarTitleBinding header,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
