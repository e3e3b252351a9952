/*
 * View binding for a ViewPager2 with an included toolbar binding under a ConstraintLayout root.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarTitleBinding included;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The ViewPager2 comes before the toolbar binding in the arguments, the reverse of the field
     * order.
     */
    public PagerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager,
                        @NonNull ToolbarTitleBinding included) {
        this.root = root;
        this.included = included;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
