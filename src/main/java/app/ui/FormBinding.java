/*
 * Bundles a ConstraintLayout root with two TextViews and an EditText, so callers can set labelText
 * and subtitleText and read inputText without repeated lookups. All four references are fixed at
 * construction, and getRoot returns the root for display.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputText;

  public FormBinding(@NonNull ConstraintLayout root, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull EditText inputText) {
    this.root = root;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
