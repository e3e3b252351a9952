/*
 * Data binding with two view fields and a view-model holder. It overrides every binding hook to do
 * nothing, so pending-binding and variable calls have no effect on the views.
 */
package com.example.texteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dramevex.allwishes3dGif.R;
import com.example.texteditor.presentation.text_detail.QuoteDetailViewModel;

/**
 * Data binding for R.layout.quote_detail_fragment, made by the module's DataBinderMapperImpl
 * from the root tag "layout/quote_detail_fragment_0". It has no binding expressions: the
 * fragment's collectors fill the views.
 */
public class QuoteDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView quoteText;

  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  private QuoteDetailViewModel mViewModel;

  public QuoteDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Zero observed fields, so no change listeners are ever registered.
    super(bindingComponent, root, 0);
    this.quoteText = root.findViewById(R.id.quoteText);
    this.progressBar = root.findViewById(R.id.progressBar);
    // Clears the layout tag the mapper matched on, then stores this binding on the root, so
    // DataBindingUtil.getBinding(root) returns it.
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static QuoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through DataBindingUtil so the mapper finds the root tag and calls the constructor
    // above.
    return DataBindingUtil.inflate(inflater, R.layout.quote_detail_fragment, root, attachToRoot);
  }

  public void setViewModel(@Nullable QuoteDetailViewModel viewModel) {
    // Only stores the reference; nothing is rebound, since executeBindings is empty.
    this.mViewModel = viewModel;
  }

  @Nullable
  public QuoteDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the generic variable setter accepts nothing; setViewModel is
    // the only way to store the view model.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever schedules a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings has nothing to run.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
