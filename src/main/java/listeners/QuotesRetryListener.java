/*
 * Retries the quotes request from the error dialog, using the URL and callback stored on the
 * activity.
 */
package listeners;

import android.content.DialogInterface;

import com.dramevex.allwishes3dGif.activites.QuotesActivity;

import utils.QuotesHelper;

/** Quotes error dialog "Retry": loads the quotes again. */
public class QuotesRetryListener implements DialogInterface.OnClickListener {
    private final QuotesActivity activity;

    public QuotesRetryListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The true argument asks for a loading dialog during the retry. The error dialog is not
        // dismissed here.
        QuotesHelper.loadData(activity, activity.quotesUrl, activity.loadCallback, true);
    }
}
