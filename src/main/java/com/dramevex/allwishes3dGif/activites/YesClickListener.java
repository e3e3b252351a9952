package com.dramevex.allwishes3dGif.activites;

import android.content.Intent;
import android.view.View;

import com.dramevex.allwishes3dGif.splash.ExitActivity;

/** Exit dialog "yes": closes the dialog and opens ExitActivity, which closes the app. */
public class YesClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public YesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }
}
