/*
 * Handles a dialog button by dismissing the dialog that delivered the click; the button index in
 * which does not change what happens.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.DialogInterface;

/** Error dialog "cancel". */
public class CancelClickListener implements DialogInterface.OnClickListener {
    private final GifImgActivity activity;

    public CancelClickListener(GifImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
