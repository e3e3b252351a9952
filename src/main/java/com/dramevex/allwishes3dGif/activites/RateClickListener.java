package com.dramevex.allwishes3dGif.activites;

import android.view.View;

import com.dramevex.allwishes3dGif.utils.GifUtils;

/** Exit dialog "rate": opens the store page, then closes the dialog. */
public class RateClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GifUtils.rateApp(activity);
        activity.dialog.dismiss();
    }
}
