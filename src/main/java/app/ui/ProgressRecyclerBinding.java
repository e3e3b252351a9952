/*
 * View binding for a list screen: a RecyclerView, a ProgressBar and an included toolbar under a
 * ConstraintLayout root. inflate creates the layout with no parent, finds the list and the
 * progress bar by id, and wraps the toolbar view with ToolbarTitleBinding.bind before storing
 * everything.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class ProgressRecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ToolbarTitleBinding included;

    public ProgressRecyclerBinding(@NonNull ConstraintLayout root,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull ProgressBar progress,
                                   @NonNull ToolbarTitleBinding included) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.included = included;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // caller attaches getRoot() later.
    View root = inflater.inflate(R.layout.activity_greeting_cat_list, null, false);
    // The inflated root is cast straight to ConstraintLayout, so the layout's top element must be
    // one, or the cast throws.
    return new ProgressRecyclerBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.rv_greetingcat),
        RequiredViews.find(root, R.id.greetingcatprogressid),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.greetingcattoolbarid)));
  }
}
