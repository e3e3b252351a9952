/*
 * View binding for a list screen with a RecyclerView, an included ProgressLayoutBinding and an
 * included toolbar binding under a ConstraintLayout root. inflate builds the layout with no
 * parent, finds the list by id, and binds each included layout's view through its own binding
 * class's bind method.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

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
     * Arguments run root, list, progress content, toolbar, which differs from the field order;
     * each has its own type, so a swap fails to compile.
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

    /** Same views as the festival GIF list, so it shares fragment_festival_gif. */
    @NonNull
    public static RecyclerWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_festival_gif, null, false);
        return new RecyclerWithHeaderBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.gif_recyclerview),
                ProgressLayoutBinding.bind(RequiredViews.find(root, R.id.inclidegifid)),
                ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.festtoolbarid)));
    }
}
