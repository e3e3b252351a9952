/*
 * Groups two empty marker interfaces, LoadListener and ShowListener, which declare no methods.
 */
package app.ads2;

public interface Listeners {

    interface LoadListener {
    }

    interface ShowListener {
    }


}
