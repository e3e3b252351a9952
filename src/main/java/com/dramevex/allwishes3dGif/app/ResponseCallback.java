package com.dramevex.allwishes3dGif.app;

import com.android.volley.VolleyError;

import app.share.QuotesCallback;

/**
 * The older screens' load callback: app.share.QuotesCallback with its defaults, so callers
 * override either onResponse/onErrorResponse or onSuccess/onError.
 */
public interface ResponseCallback extends QuotesCallback {
    @Override
    default void onResponse(String response) {
        onSuccess(response);
    }

    @Override
    default void onSuccess(String response) {
    }

    @Override
    default void onErrorResponse(VolleyError error) {
        onError(error);
    }

    @Override
    default void onError(VolleyError error) {
    }
}
