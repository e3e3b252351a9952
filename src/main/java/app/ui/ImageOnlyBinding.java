/*
 * View binding holding one ImageView under a ConstraintLayout root, shaped like ImageItemBinding;
 * both references are set once through the constructor and never change.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    public ImageOnlyBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
