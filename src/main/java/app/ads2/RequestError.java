/*
 * Immutable pair of an integer error code and a message string, both set once in the constructor.
 */
package app.ads2;

import androidx.annotation.RecentlyNonNull;

public final class RequestError {

    /**
     * Error code.
     */
    public final int code;

    /**
     * Message for the reason.
     */
    public final String message;

    public RequestError(int code, @RecentlyNonNull String message) {
        this.code = code;
        this.message = message;
    }
}
