/*
 * Holds typed references to a color picker screen's views: a ColorPickerView with alpha and
 * brightness slide bars, an image, three text views and a RecyclerView, all under a
 * ConstraintLayout root that getRoot returns. It is filled only through its constructor, which
 * stores each passed view as it is.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ColorPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AlphaSlideBar alphaSlider;

    @NonNull
    public final BrightnessSlideBar brightnessSlider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Most of the nine arguments have distinct types, but textFirst, textSecond and textThird are
     * all TextView, so the compiler cannot catch a swap among them and their order must be matched
     * by hand.
     */
    public ColorPickerBinding(@NonNull ConstraintLayout root,
                              @NonNull AlphaSlideBar alphaSlider,
                              @NonNull BrightnessSlideBar brightnessSlider,
                              @NonNull ImageView image, @NonNull ColorPickerView colorPicker,
                              @NonNull TextView textFirst, @NonNull TextView textSecond,
                              @NonNull TextView textThird,
                              @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.alphaSlider = alphaSlider;
        this.brightnessSlider = brightnessSlider;
        this.image = image;
        this.colorPicker = colorPicker;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
