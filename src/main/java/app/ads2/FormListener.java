/*
 * Callback interface that receives a loaded Form through onFormLoaded.
 */
package app.ads2;

import androidx.annotation.RecentlyNonNull;

import support.Form;

public interface FormListener {

    void onFormLoaded(@RecentlyNonNull Form form);

}
