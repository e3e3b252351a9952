package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list under an included title bar and progress content; getRoot returns the
 * ConstraintLayout.
 */
public final class RecyclerWithHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarTitleBinding included;

    @NonNull
    public final ProgressLayoutBinding content;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * After root, the arguments run recyclerView, content, included, the reverse of the field
     * order.
     */
    public RecyclerWithHeaderBinding(@NonNull ConstraintLayout root,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull ProgressLayoutBinding content,
                                     @NonNull ToolbarTitleBinding included
    ) {
        this.root = root;
        this.included = included;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
