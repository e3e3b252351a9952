/*
 * View binding for a wallpaper preview screen: two TextViews named setWallpaperButton and
 * shareButton, an ImageView and an included toolbar under a ConstraintLayout root. inflate creates
 * the layout with no parent, finds each view by id, and binds the toolbar view with
 * ToolbarTitleBinding.bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class TextImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView setWallpaperButton;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ToolbarTitleBinding included;

    /**
     * setWallpaperButton and shareButton share a type, so swapping the arguments compiles without
     * any warning.
     */
    public TextImageBinding(@NonNull ConstraintLayout root, @NonNull TextView setWallpaperButton,
                            @NonNull TextView shareButton, @NonNull ImageView image,
                            @NonNull ToolbarTitleBinding included) {
        this.root = root;
        this.setWallpaperButton = setWallpaperButton;
        this.shareButton = shareButton;
        this.image = image;
        this.included = included;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the caller must attach the returned root itself.
    View root = inflater.inflate(R.layout.activity_festival_wallpaper_preview, null, false);
    // setwallpaperid goes to setWallpaperButton and sharewallpaperid to shareButton; both are
    // TextView, so only the argument order keeps them apart.
    return new TextImageBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.setwallpaperid),
        RequiredViews.find(root, R.id.sharewallpaperid), RequiredViews.find(root, R.id.festwallpaper),
        ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.wallpapertoolbarid)));
  }
}
