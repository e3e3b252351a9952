package app.ads2;

import androidx.annotation.RecentlyNonNull;

/**
 * Receives an error that is declared non-null, unlike Callbacks.ErrorHandler.
 */
public interface ErrorCallback {

    /**
     * Receives an error.
     *
     * @param error {@link RequestError} reason object.
     */
    void onError(@RecentlyNonNull RequestError error);

}
