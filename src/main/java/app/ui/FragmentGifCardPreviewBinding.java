/*
 * Inflates a layout whose ConstraintLayout root holds a ViewPager2 and a toolbar, and exposes both
 * as fields. The toolbar is wrapped in its own ToolbarTitleBinding, so its title text is reached
 * through header.titleText.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dramevex.allwishes3dGif.R;

public final class FragmentGifCardPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarTitleBinding header;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentGifCardPreviewBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager,
      @NonNull ToolbarTitleBinding header) {
    this.root = root;
    this.header = header;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** Same views as the festival GIF card preview, so it shares fragment_gif_card_preview. */
  @NonNull
  public static FragmentGifCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached and without parent
    // layout params, so the caller must attach root. The cast needs a ConstraintLayout root
    // element.
    View root = inflater.inflate(R.layout.fragment_gif_card_preview, null, false);
    // The constructor takes viewPager before header, which is the reverse of field order, so the
    // arguments follow the signature. Arguments run left to right, so vp_gif is looked up before
    // the toolbar is bound.
    return new FragmentGifCardPreviewBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.vp_gif),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.previewtoolbarid)));
  }
}
