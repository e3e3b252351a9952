/*
 * Click handler that closes the dialog MainActivity.dialog refers to, then starts the text editor
 * from the given context.
 */
package com.dramevex.allwishes3dGif.activites;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.texteditor.TextEditorMainActivity;

/** Personalize dialog "text editor": closes the dialog and opens the text editor. */
public class TextEditorClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Context context;

    public TextEditorClickListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, so the dialog closed is whichever one the activity
        // holds then.
        activity.dialog.dismiss();
        context.startActivity(new Intent(context, TextEditorMainActivity.class));
    }
}
