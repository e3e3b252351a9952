/*
 * View binding for a screen of six CardView tiles and an included toolbar, all under a
 * ConstraintLayout root. inflate builds the layout with no parent, looks up each card by id
 * through RequiredViews.find, and binds the toolbar's included view with ToolbarTitleBinding.bind.
 * It then passes them all to the constructor, which only stores them.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView themeCard;

    @NonNull
    public final CardView frameCard;

    @NonNull
    public final CardView wishCard;

    @NonNull
    public final CardView gifCard;

    @NonNull
    public final CardView wallpaperCard;

    @NonNull
    public final ToolbarTitleBinding includedContent;

    @NonNull
    public final CardView quotesCard;

    /**
     * Argument order differs from field order: the six cards come first, then root, then the
     * toolbar binding. All six card arguments share one type, so swapping two of them still
     * compiles.
     */
    public CardGridBinding(@NonNull CardView themeCard,
                           @NonNull CardView frameCard, @NonNull CardView wishCard,
                           @NonNull CardView gifCard, @NonNull CardView wallpaperCard,
                           @NonNull CardView quotesCard, @NonNull ConstraintLayout root, @NonNull ToolbarTitleBinding includedContent) {
        this.root = root;
        this.themeCard = themeCard;
        this.frameCard = frameCard;
        this.wishCard = wishCard;
        this.gifCard = gifCard;
        this.wallpaperCard = wallpaperCard;
        this.includedContent = includedContent;
        this.quotesCard = quotesCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // attach getRoot() to a container itself.
        View root = inflater.inflate(R.layout.activity_festival, null, false);
        return new CardGridBinding(RequiredViews.find(root, R.id.cardthemeid),
                RequiredViews.find(root, R.id.cardframeid), RequiredViews.find(root, R.id.cardwishid),
                RequiredViews.find(root, R.id.cardgifid), RequiredViews.find(root, R.id.cardwallpaperid),
                RequiredViews.find(root, R.id.cardquotesid), (ConstraintLayout) root,
                ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.festivaltoolbarid)));
    }
}
