/*
 * Holds the views of the activity_save_preview layout in final fields set once by the constructor.
 * inflate creates that layout with no parent and builds the binding from it. The view found under
 * savetoolbarid is wrapped in its own ToolbarTitleBinding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dramevex.allwishes3dGif.R;

/**
 * Pairs a ViewPager2 with a nested title bar binding.
 */
public final class ActivitySavePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The pager comes before the title bar here, the reverse of field order.
   */
  public ActivitySavePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull ToolbarTitleBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's top view itself and
    // does not attach it anywhere.
    View root = inflater.inflate(R.layout.activity_save_preview, null, false);
    // The cast requires the layout's top element to be a ConstraintLayout; otherwise this throws
    // ClassCastException.
    return new ActivitySavePreviewBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.vp_savepreview),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.savetoolbarid)));
  }
}
