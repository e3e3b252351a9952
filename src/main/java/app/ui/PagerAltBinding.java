package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Identical in fields and constructor order to ViewPagerBinding and PagerBinding2.
 */
public final class PagerAltBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding bannerContainer;

  @NonNull
  public final ViewPager2 viewPager;

  public PagerAltBinding(@NonNull ConstraintLayout rootView,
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
