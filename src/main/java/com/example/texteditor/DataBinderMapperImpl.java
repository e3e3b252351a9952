/*
 * Data-binding mapper that knows exactly one layout, quote_detail_fragment. It turns a layout id
 * and a tagged root view into that layout's generated binding, and it turns the layout's tag
 * string back into its id. The base-adapters mapper is listed as its only dependency.
 */
package com.example.texteditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramevex.allwishes3dGif.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for missing keys; the > 0 test then
   * tells known layouts from unknown ones.
   */
  private static final int LAYOUT_QUOTEDETAILFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Filled once when the class loads; this single entry is the only layout getDataBinder can
    // bind.
    layoutIds.put(R.layout.quote_detail_fragment, LAYOUT_QUOTEDETAILFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout ids fall through and return null, so another mapper can handle them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QUOTEDETAILFRAGMENT: {
          // The tag must be exactly "layout/quote_detail_fragment_0". A null tag is rejected
          // above, and any other tag throws IllegalArgumentException instead of returning null.
          if ("layout/quote_detail_fragment_0".equals(tag)) {
            return new com.example.texteditor.databinding.QuoteDetailFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quote_detail_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the table. Unknown tags give 0, which is the "no layout" value.
    return "layout/quote_detail_fragment_0".equals(tag) ? R.layout.quote_detail_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
