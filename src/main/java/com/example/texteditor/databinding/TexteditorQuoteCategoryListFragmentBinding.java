/*
 * View binding for the quote category list layout. It binds only a view that is already inflated:
 * it finds the included ad container and the QuotesCategoryRecyclerview with the id rv, and throws
 * with the missing view's resource name if either is absent.
 */
package com.example.texteditor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;
import com.example.texteditor.util.customview.QuotesCategoryRecyclerview;

/**
 * Binding for R.layout.texteditor_quote_category_list_fragment.
 */
public final class TexteditorQuoteCategoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdContainerBinding adContainer;

  @NonNull
  public final QuotesCategoryRecyclerview rv;

  private TexteditorQuoteCategoryListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdContainerBinding adContainer, @NonNull QuotesCategoryRecyclerview rv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexteditorQuoteCategoryListFragmentBinding bind(@NonNull View rootView) {
    // id tracks the last lookup so the message below names the view that was not found.
    int id = R.id.adContainer;
    View adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer != null) {
      id = R.id.rv;
      QuotesCategoryRecyclerview rv = ViewBindings.findChildViewById(rootView, id);
      if (rv != null) {
        // Both the root and the included ad container are cast to LinearLayout, so the layout must
        // use that type for each.
        return new TexteditorQuoteCategoryListFragmentBinding((LinearLayout) rootView,
            NativeAdContainerBinding.bind(adContainer), rv);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
