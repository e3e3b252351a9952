/*
 * Binds the activity_search screen: a title bar wrapped by ToolbarTitleBinding, a RecyclerView and
 * an appcompat SearchView. inflate builds the tree with no parent, resolves each child by id, and
 * passes them to the constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  public SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTitleBinding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_search, null, false);
    // The searchtoolbarid view goes through ToolbarTitleBinding.bind, so the field holds a nested
    // binding rather than a plain view. Arguments are evaluated left to right, and the cast of
    // root throws if the top element is not a ConstraintLayout.
    return new SearchListBinding((ConstraintLayout) root,
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.searchtoolbarid)),
        RequiredViews.find(root, R.id.rv_search), RequiredViews.find(root, R.id.searchviewid));
  }
}
