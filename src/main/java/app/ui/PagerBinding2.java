package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Same fields and constructor order as ViewPagerBinding and PagerAltBinding: pager first, then the
 * title bar binding.
 */
public final class PagerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding bannerContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public PagerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull ToolbarTitleBinding bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
