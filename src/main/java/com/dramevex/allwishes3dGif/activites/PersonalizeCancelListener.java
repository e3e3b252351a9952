/*
 * Click handler that closes the dialog held in MainActivity.dialog at the moment of the click, and
 * does nothing more.
 */
package com.dramevex.allwishes3dGif.activites;

import android.view.View;

/** Personalize dialog close button. */
public class PersonalizeCancelListener implements View.OnClickListener {
    private final MainActivity activity;

    public PersonalizeCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
