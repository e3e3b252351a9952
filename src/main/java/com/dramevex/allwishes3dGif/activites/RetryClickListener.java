/*
 * Dialog button handler that reruns the listing load with the activity's current url and callback.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.DialogInterface;

import com.dramevex.allwishes3dGif.utils.GifUtils;

/** Error dialog "Retry": loads the listing again. */
public class RetryClickListener implements DialogInterface.OnClickListener {
    private final GifImgActivity activity;

    public RetryClickListener(GifImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both values are read from the activity at click time; this handler does not dismiss the
        // dialog itself.
        GifUtils.loadUrl(activity, activity.url, activity.callback, true);
    }
}
