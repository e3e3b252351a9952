/*
 * Inflates a layout made of a ConstraintLayout root, a toolbar and a RecyclerView, and wraps them
 * for typed access. The toolbar view goes through ToolbarTitleBinding.bind, so header also exposes
 * the toolbar's title TextView.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class FragmentSmImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarTitleBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSmImageBinding(@NonNull ConstraintLayout root, @NonNull ToolbarTitleBinding header,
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

  /** SmGif is SmImage's twin, so both use fragment_sm_image. */
  @NonNull
  public static FragmentSmImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is returned detached and without parent layout params, and
    // the caller attaches root.
    View root = inflater.inflate(R.layout.fragment_sm_image, null, false);
    // Arguments run left to right, so includetoolbarid is found and bound before rvImgid is looked
    // up. If bind throws because its title view is missing, the list lookup never runs.
    return new FragmentSmImageBinding((ConstraintLayout) root,
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.includetoolbarid)),
        RequiredViews.find(root, R.id.rvImgid));
  }
}
