package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dramevex.allwishes3dGif.R;

/**
 * Binding for a grid of six cards with an included title bar; getRoot returns the
 * ConstraintLayout.
 */
public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardFive;

    @NonNull
    public final ToolbarTitleBinding includedContent;

    @NonNull
    public final CardView cardSix;

    /**
     * Arguments run in a different order from the fields: the six cards, then root, then
     * includedContent. Swapping two cards still compiles, since all are CardView.
     */
    public CardGridBinding(@NonNull CardView cardOne,
                           @NonNull CardView cardTwo, @NonNull CardView cardThree,
                           @NonNull CardView cardFour, @NonNull CardView cardFive,
                           @NonNull CardView cardSix, @NonNull ConstraintLayout root, @NonNull ToolbarTitleBinding includedContent) {
        this.root = root;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.includedContent = includedContent;
        this.cardSix = cardSix;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_festival, null, false);
        return new CardGridBinding(RequiredViews.find(root, R.id.cardthemeid),
                RequiredViews.find(root, R.id.cardframeid), RequiredViews.find(root, R.id.cardwishid),
                RequiredViews.find(root, R.id.cardgifid), RequiredViews.find(root, R.id.cardwallpaperid),
                RequiredViews.find(root, R.id.cardquotesid), (ConstraintLayout) root,
                ToolbarTitleBinding.bind(RequiredViews.find(root, R.id.festivaltoolbarid)));
    }
}
