package common;

/** Receives the splash's enable/disable request result; nothing uses it. */
public class ServerCallBack {
    public void onResult(Object result) {
    }
}
