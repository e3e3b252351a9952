/*
 * The nested ResultCallback declares its own T, independent of CallbackHost's, and receives a
 * Result2 of it.
 */
package callbacks;

public interface CallbackHost<T> {

    interface ResultCallback<T> {
        void onResult(Result2<T> result);
    }
}
