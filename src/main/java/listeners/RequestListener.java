/*
 * Adapts Volley's success and error callbacks to a single ServerCallBack. The receiver gets either
 * the response String or the VolleyError through the same onResult, so it must tell them apart by
 * type.
 */
package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.ServerCallBack;

/** Hands a Volley result (kind 0) or error (kind 1) to the ServerCallBack. */
public class RequestListener implements Response.Listener<String>, Response.ErrorListener {
    private final ServerCallBack callBack;
    private final int kind;

    public RequestListener(ServerCallBack callBack, int kind) {
        this.callBack = callBack;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        callBack.onResult(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callBack.onResult(error);
    }
}
