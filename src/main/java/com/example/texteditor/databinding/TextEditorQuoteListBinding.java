/*
 * View binding for the quote list layout. inflate builds the root, then finds the included ad
 * container and the QuotesRecyclerview, and wraps the ad container with NativeAdContainerBinding.
 * If either view is missing, it throws with that view's resource name.
 */
package com.example.texteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramevex.allwishes3dGif.R;
import com.example.texteditor.util.customview.QuotesRecyclerview;

/**
 * Binding for R.layout.text_editor_quote_list.
 */
public final class TextEditorQuoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdContainerBinding adContainer;

  @NonNull
  public final QuotesRecyclerview recyclerview;

  private TextEditorQuoteListBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdContainerBinding adContainer, @NonNull QuotesRecyclerview recyclerview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditorQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps root as the inflated view
    // itself; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.text_editor_quote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the id looked up last, so the exception names the first view that is
    // missing.
    int id = R.id.adContainer;
    View adContainer = ViewBindings.findChildViewById(root, id);
    if (adContainer != null) {
      id = R.id.recyclerview;
      QuotesRecyclerview recyclerview = ViewBindings.findChildViewById(root, id);
      if (recyclerview != null) {
        // The root must be a LinearLayout, and the included ad container must be one too, for
        // NativeAdContainerBinding.bind.
        return new TextEditorQuoteListBinding((LinearLayout) root,
            NativeAdContainerBinding.bind(adContainer), recyclerview);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
