/*
 * Shows the exit layout and finishes the MainActivity held in its static instance, if there is
 * one. It then closes itself 1.5 seconds later through a Handler.
 */
package com.dramevex.allwishes3dGif.splash;

import android.os.Bundle;
import android.os.Handler;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.activites.MainActivity;

import common.BaseActivity;

public class ExitActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.exit_layout);
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }

        (new Handler()).postDelayed(() -> {
            finish();
        }, 1500);
    }


}
