/*
 * View binding for an item made of an ImageView and a title TextView inside a ConstraintLayout
 * root; the constructor stores the three views in final fields, and getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ImageTextItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull TextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
