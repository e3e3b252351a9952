/*
 * Holds a title bar binding and a ViewPager2 under a root ConstraintLayout. Only the constructor
 * builds it, so callers create the nested ToolbarTitleBinding first and pass it with the pager;
 * getRoot returns the outer root, not the title bar's.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Same fields as ActivitySavePreviewBinding, but this constructor takes the title bar binding
 * before the pager.
 */
public final class ViewPagerContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTitleBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
