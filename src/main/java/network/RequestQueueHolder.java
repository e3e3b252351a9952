package network;

import com.android.volley.RequestQueue;

/** The splash's shared Volley queue. */
public class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public RequestQueue requestQueue;
}
