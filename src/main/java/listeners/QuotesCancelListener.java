/*
 * Dismisses the quotes screen's error dialog on cancel. The activity stays open and no reload
 * starts.
 */
package listeners;

import android.content.DialogInterface;

import com.dramevex.allwishes3dGif.activites.QuotesActivity;

/** Quotes error dialog "cancel". */
public class QuotesCancelListener implements DialogInterface.OnClickListener {
    private final QuotesActivity activity;

    public QuotesCancelListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
