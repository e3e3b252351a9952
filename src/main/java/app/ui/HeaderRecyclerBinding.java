package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as HeaderListBinding and HeaderGridBinding: a toolbar header binding plus a
 * RecyclerView under one ConstraintLayout root.
 */
public final class HeaderRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarTitleBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  public HeaderRecyclerBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarTitleBinding header, @NonNull RecyclerView recyclerView) {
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
