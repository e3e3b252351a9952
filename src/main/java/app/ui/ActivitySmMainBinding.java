/*
 * Gives the home screen typed access to its thirteen views, root included, through final fields
 * that the constructor sets once. inflate builds an instance from activity_sm_main: it inflates
 * the layout with no parent, casts the root, and looks up each other view by id. The lookups are
 * made in the same order as the constructor's parameters.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

/**
 * The home screen, activity_sm_main: the three section tiles, search, the notification icon, the
 * festival strip with its see-all link, and the bottom row of app actions.
 */
public final class ActivitySmMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView personalizeIcon;

  @NonNull
  public final TextView posterIcon;

  @NonNull
  public final TextView greetingIcon;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final RecyclerView festivalList;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView settings;

  /**
   * Arguments are positional, and ten of them share the TextView type. Swapping two of them still
   * compiles and binds the wrong view to a field, so callers must keep this exact order.
   */
  public ActivitySmMainBinding(@NonNull ConstraintLayout root, @NonNull TextView personalizeIcon,
      @NonNull TextView posterIcon, @NonNull TextView greetingIcon, @NonNull TextView seeAll,
      @NonNull TextView searchButton, @NonNull ImageView notificationIcon,
      @NonNull RecyclerView festivalList, @NonNull TextView rateUs, @NonNull TextView privacy,
      @NonNull TextView share, @NonNull TextView save, @NonNull TextView settings) {
    this.root = root;
    this.personalizeIcon = personalizeIcon;
    this.posterIcon = posterIcon;
    this.greetingIcon = greetingIcon;
    this.seeAll = seeAll;
    this.searchButton = searchButton;
    this.notificationIcon = notificationIcon;
    this.festivalList = festivalList;
    this.rateUs = rateUs;
    this.privacy = privacy;
    this.share = share;
    this.save = save;
    this.settings = settings;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns the layout's own top view, unattached. The host places it on
    // screen through getRoot.
    View root = inflater.inflate(R.layout.activity_sm_main, null, false);
    // The root cast needs activity_sm_main's top element to be a ConstraintLayout. Each id lookup
    // sits in the constructor's parameter slot, so adding a view to the screen means adding a
    // field, a parameter and a lookup in matching positions.
    return new ActivitySmMainBinding((ConstraintLayout) root,
        RequiredViews.find(root, R.id.personalizeIcon), RequiredViews.find(root, R.id.posterIcon),
        RequiredViews.find(root, R.id.greetingIcon), RequiredViews.find(root, R.id.seeAll),
        RequiredViews.find(root, R.id.searchButton), RequiredViews.find(root, R.id.notificationIcon),
        RequiredViews.find(root, R.id.festivalList), RequiredViews.find(root, R.id.rateUs),
        RequiredViews.find(root, R.id.privacy), RequiredViews.find(root, R.id.share),
        RequiredViews.find(root, R.id.save), RequiredViews.find(root, R.id.settings));
  }
}
