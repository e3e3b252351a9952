/*
 * Binds the activity_save_home screen: a title bar binding, a material TabLayout, and a ViewPager
 * from androidx.viewpager rather than ViewPager2. inflate builds the tree with no parent and
 * resolves each child by id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dramevex.allwishes3dGif.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTitleBinding titleBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_save_home, null, false);
    // savetoolbarid is wrapped by ToolbarTitleBinding.bind, so the field holds a nested binding.
    // Since arguments are evaluated left to right, that wrap happens before the tab and pager
    // lookups, and the root cast throws if the top element is not a ConstraintLayout.
    return new TabPagerBinding((ConstraintLayout) root,
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.savetoolbarid)),
        RequiredViews.find(root, R.id.savetablayout), RequiredViews.find(root, R.id.vp_savehome));
  }
}
