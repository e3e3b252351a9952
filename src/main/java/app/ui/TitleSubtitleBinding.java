package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public TitleSubtitleBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = root;
    // The field takes the second of the three TextView arguments, so the intended view goes in the
    // middle.
    this.textView = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
