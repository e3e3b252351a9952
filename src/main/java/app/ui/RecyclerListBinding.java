/*
 * View binding for a dialog-style list: two TextViews, a ProgressBar and a RecyclerView under a
 * ConstraintLayout root. inflate creates the layout with no parent, resolves each view by id
 * through RequiredViews.find, and passes them to a constructor that only stores them.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView pickColorText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * pickColorText and titleText share a type, so swapping the arguments compiles without any
     * warning.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull TextView pickColorText,
                               @NonNull TextView titleText, @NonNull ProgressBar progress,
                               @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.pickColorText = pickColorText;
        this.titleText = titleText;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** The dialog also holds the cancel icon cancelbtnid, which its user finds by id. */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach getRoot()
        // itself.
        View root = inflater.inflate(R.layout.quote_bg_dialog, null, false);
        // The returned view is discarded, so the binding has no field for it.
        RequiredViews.find(root, R.id.cancelbtnid);
        // bgcolorid fills pickColorText and bgtitleid fills titleText; both are TextView, so only
        // the argument order keeps the pairing right.
        return new RecyclerListBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.bgcolorid),
                RequiredViews.find(root, R.id.bgtitleid), RequiredViews.find(root, R.id.bgprogressid),
                RequiredViews.find(root, R.id.rv_bgimages));
    }
}
