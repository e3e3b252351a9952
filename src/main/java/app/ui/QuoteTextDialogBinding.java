/*
 * Typed holder for quote_text_dialog: a ConstraintLayout root and three TextViews. inflate builds
 * the layout detached and resolves each id through RequiredViews.find, which throws
 * NullPointerException naming any absent id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class QuoteTextDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView closeBtnId;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView writeTextId;

  public QuoteTextDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView closeBtnId,
      @NonNull TextView textView, @NonNull TextView writeTextId) {
    this.root = root;
    this.closeBtnId = closeBtnId;
    this.writeTextId = writeTextId;
    // The field takes the second of the three TextView arguments, so the intended view goes in the
    // middle.
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static QuoteTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.quote_text_dialog, null, false);
    // The textView field is filled from the view whose id is addtextpreviewid, so renaming that id
    // in the layout needs the same change here, or inflate throws.
    return new QuoteTextDialogBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.closeBtnId),
        RequiredViews.find(root, R.id.addtextpreviewid), RequiredViews.find(root, R.id.writeTextId));
  }
}
