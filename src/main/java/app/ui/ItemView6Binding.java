/*
 * Holds the views of one item_view6 wish card in final fields assigned in the constructor. These
 * are the MaterialCardView clMain, the AvatarView ivAvtar, the ImageView ivBg and the TextViews
 * tvCompName, tvMob, tvName and tvWebName. getRoot returns the surrounding ConstraintLayout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import io.getstream.avatarview.AvatarView;

/**
 * A wish card of item_view6.
 */
public final class ItemView6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView clMain;

  @NonNull
  public final AvatarView ivAvtar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvMob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWebName;

  /**
   * The four TextView parameters share a type, so their order must follow the field order. A
   * swapped pair still compiles and binds wrong text.
   */
  public ItemView6Binding(@NonNull ConstraintLayout root, @NonNull MaterialCardView clMain,
      @NonNull AvatarView ivAvtar, @NonNull ImageView ivBg, @NonNull TextView tvCompName,
      @NonNull TextView tvMob, @NonNull TextView tvName, @NonNull TextView tvWebName) {
    this.root = root;
    this.clMain = clMain;
    this.ivAvtar = ivAvtar;
    this.ivBg = ivBg;
    this.tvCompName = tvCompName;
    this.tvMob = tvMob;
    this.tvName = tvName;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
