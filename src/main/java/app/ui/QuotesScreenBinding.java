/*
 * Wraps a ConstraintLayout root, a Toolbar, a QuotesCategoryRecyclerview and a nested
 * ProgressLayoutBinding. The nested binding arrives ready-made, so its views are reached through
 * contentBinding and not through fields of this class. All four references are final and set once
 * in the constructor.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.utils.costomview.QuotesCategoryRecyclerview;

public final class QuotesScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressLayoutBinding contentBinding;

  @NonNull
  public final QuotesCategoryRecyclerview quotesList;

  @NonNull
  public final Toolbar toolbar;

  public QuotesScreenBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressLayoutBinding contentBinding,
      @NonNull QuotesCategoryRecyclerview quotesList, @NonNull Toolbar toolbar) {
    this.root = root;
    this.contentBinding = contentBinding;
    this.quotesList = quotesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
