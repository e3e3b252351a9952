/*
 * View binding that pairs a ConstraintLayout root with a nested ToolbarsBinding, so a caller
 * reaches both toolbars through the toolbar field.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarsBinding toolbar;

    public ToolbarContentBinding(@NonNull ConstraintLayout root, @NonNull ToolbarsBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
