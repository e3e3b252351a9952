/*
 * Shows the splash screen while starting two network fetches. A GET to an enable/disable URL
 * reports to a ServerCallBack. A main text response is parsed as JSON and cached in the "myPref"
 * preferences under "MainjsonData". A fixed 7-second timer opens MainActivity without waiting for
 * either request, and onDestroy cancels that timer.
 */
package com.dramevex.allwishes3dGif.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.activites.MainActivity;

import java.util.Objects;

import com.dramevex.allwishes3dGif.app.ResponseCallback;

import common.ServerCallBack;

import com.android.volley.VolleyError;

import listeners.RequestListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import network.RequestQueueHolder;
import app.share.ShareUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import ui.BaseScreenActivity;

public class SplashActivityDebug extends BaseScreenActivity {
    public Handler delayHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A "splash.enabledisable_url" system property overrides the URL; if it is unset, the
        // string resource is used.
        String url =System.getProperty("splash.enabledisable_url", getResources().getString(R.string.enabledisable));

        ServerCallBack serverCallBack = new ServerCallBack();
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(serverCallBack, "serverCallBack");
        // Both Volley listener slots wrap the same ServerCallBack; 0 goes in the success slot and
        // 1 in the error slot.
        StringRequest request = new StringRequest(Request.Method.GET, url, new RequestListener(serverCallBack, 0), new RequestListener(serverCallBack, 1));
        RequestQueueHolder holder;
        // Creates the shared holder under a class lock, so concurrent callers end up with a single
        // instance.
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder.instance = new RequestQueueHolder();
            }
            holder = RequestQueueHolder.instance;
        }
        Objects.requireNonNull(holder);
        // The queue is built once, with this activity as context, and reused by every later
        // request.
        if (holder.requestQueue == null) {
            holder.requestQueue = Volley.newRequestQueue(this);
        }
        holder.requestQueue.add(request);

        this.setContentView(R.layout.splash_layout);
        delayHandler = new Handler();
        // Runs after 7000 ms, whether or not either request has finished.
        delayHandler.postDelayed(() -> {
            SplashActivityDebug.this.startActivity(new Intent(SplashActivityDebug.this, MainActivity.class));
            SplashActivityDebug.this.finish();
        }, 7000);
        ShareUtils.Companion.requestWithDialog(this, System.getProperty("splash.main_url", "https://files.example/main.txt"), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Parsing only validates the body; invalid JSON throws, and the catch skips
                    // the store.
                    JSONObject jsonObject = new JSONObject(response);
                    SharedPreferences prefs = SplashActivityDebug.this.getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("MainjsonData", response);
                    // commit() writes synchronously, unlike apply().
                    editor.commit();
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    @Override
    public void onDestroy() {
        if (delayHandler != null) {
            // A null token removes every pending callback, which cancels the delayed MainActivity
            // start.
            delayHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    public static final int DEFAULT_VALUE = 0;


}
