/*
 * Click handler that dismisses the activity's current dialog, then starts the frames screen from
 * the context it was given.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvinex.frames.FramesMainActivity;

/** Personalize dialog "frame": closes the dialog and opens the frames module. */
public class FrameClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Context context;

    public FrameClickListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, so whichever dialog it holds then is closed before the
        // frames screen opens.
        activity.dialog.dismiss();
        context.startActivity(new Intent(context, FramesMainActivity.class));
    }
}
