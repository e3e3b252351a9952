package com.dramevex.allwishes3dGif.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.dramevex.allwishes3dGif.R;
import com.dramevex.allwishes3dGif.activites.MainActivity;

import java.util.Objects;

import callbacks.ResponseCallback;

import common.ServerCallBack;

import l2.u_2;

import listeners.RequestListener;

import m2.j_2;
import m2.l_2;

import network.RequestQueueHolder;
import network.ShareHelper;

import org.json.JSONObject;

import p1.k_2;

import ui.BaseScreenActivity;

public class SplashActivityDebug extends BaseScreenActivity {
    public Handler delayHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url =getResources().getString(R.string.enabledisable);

        ServerCallBack serverCallBack = new ServerCallBack();
        k_2.l(this, "context");
        k_2.l(url, "url");
        k_2.l(serverCallBack, "serverCallBack");
        j_2 request = new j_2(0, url, new RequestListener(serverCallBack, 0), new RequestListener(serverCallBack, 1));
        RequestQueueHolder holder;
        // The class lock ensures only one RequestQueueHolder is created even if callers race.
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder.instance = new RequestQueueHolder();
            }
            holder = RequestQueueHolder.instance;
        }
        Objects.requireNonNull(holder);
        // The queue is created on first use and reused by later requests.
        if (holder.requestQueue == null) {
            holder.requestQueue = l_2.a(this);
        }
        holder.requestQueue.a(request);

        this.setContentView(R.layout.splash_layout);
        delayHandler = new Handler();
        // After 7 seconds MainActivity opens whatever state both network calls are in.
        delayHandler.postDelayed(() -> {
            SplashActivityDebug.this.startActivity(new Intent(SplashActivityDebug.this, MainActivity.class));
            SplashActivityDebug.this.finish();
        }, 7000);
        // Only a response that parses as JSON is saved; otherwise the previously stored value
        // stays.
        ShareHelper.fetchUrl(this, "https://files.example/main.txt", new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    SharedPreferences prefs = SplashActivityDebug.this.getApplicationContext().getSharedPreferences("myPref", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("MainjsonData", response);
                    editor.commit();
                } catch (Exception e) {
                }

            }

            // Errors are ignored, so the splash still moves on by the timer alone.
            @Override
            public void onError(u_2 error) {
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        // Clearing pending callbacks stops the delayed MainActivity launch if the splash is
        // destroyed first.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages((Object) null);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    public static final int DEFAULT_VALUE = 0;


}
