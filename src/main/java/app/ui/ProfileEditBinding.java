/*
 * Groups the views of an edit layout: a FrameLayout root, two ConstraintLayout panels, four
 * EditText inputs, an AvatarView and a CropImageView. It is built only through the constructor.
 * getRoot returns the FrameLayout, while the other bindings here root at a ConstraintLayout or a
 * Toolbar.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.isseiaoki.simplecropview.CropImageView;

import io.getstream.avatarview.AvatarView;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CropImageView cropView;

  /**
   * Of the fourteen parameters, nine become fields. backButton, cancelButton, cropButton,
   * editImage and ivBgEdit are accepted but not kept, so code that needs them must look them up
   * under root. Several parameters share the types EditText, ImageView and ConstraintLayout, so
   * passing them in the wrong order compiles but binds the wrong views.
   */
  public ProfileEditBinding(@NonNull FrameLayout root, @NonNull ImageView backButton,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton cropButton,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull EditText nameInput, @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull EditText addressInput, @NonNull AvatarView avatar, @NonNull ImageView editImage,
      @NonNull CropImageView cropView, @NonNull ImageView ivBgEdit) {
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.avatar = avatar;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
