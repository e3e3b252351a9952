/*
 * Click handler that only dismisses whatever dialog MainActivity.dialog holds when the click
 * arrives.
 */
package com.dramevex.allwishes3dGif.activites;

import android.view.View;

/** Exit dialog "no": closes the dialog. */
public class NoClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public NoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
