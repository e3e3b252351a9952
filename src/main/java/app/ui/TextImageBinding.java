package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for two labels and an image under an included title bar; getRoot returns the
 * ConstraintLayout.
 */
public final class TextImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ToolbarTitleBinding included;

    /**
     * firstText and secondText share a type, so swapping the arguments compiles without any
     * warning.
     */
    public TextImageBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText,
                            @NonNull TextView secondText, @NonNull ImageView image,
                            @NonNull ToolbarTitleBinding included) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.image = image;
        this.included = included;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
