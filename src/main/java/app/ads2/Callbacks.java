package app.ads2;

import androidx.annotation.Nullable;

/**
 * Holds callback types. ErrorHandler may receive null, while ErrorCallback is declared to receive
 * a non-null error.
 */
public interface Callbacks {

    /**
     * Callback that receives a possibly null {@link RequestError}.
     */
    interface ErrorHandler {

        /**
         * Handle the {@link RequestError} object.
         *
         * @param requestError A {@link RequestError} object to handle.
         */
        void onError(@Nullable RequestError requestError);

    }

}
