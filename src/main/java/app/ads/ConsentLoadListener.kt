/*
 * Handles a loaded consent form. In both branches it stores the form and the given consent status
 * on the manager. Status 2 leads to onLoaded, while any other value leads to reset() and then
 * onFailed.
 */
package app.ads

import f4.b1_2
import f4.o_2
import rc.a_2

class ConsentLoadListener(
    private val consentInfo: u4.c,
    private val manager: ConsentManager,
    private val consentStatus: ConsentManager.ConsentStatus,
    private val onLoaded: (() -> Unit)?,
    private val onFailed: (() -> Unit)?
) : u4.g_2 {

    override fun a(loadedForm: o_2) {
        manager.apply {
            // Only a status of 2 counts as the form being required.
            if ((consentInfo as b1_2).a() == 2) {

                form = loadedForm
                setConsentStatus(consentStatus)

                onLoaded?.invoke()

            } else {

                a_2.e("v").a("loadForm()-> Consent form is not required")

                form = loadedForm
                setConsentStatus(consentStatus)
                reset()

                onFailed?.invoke()
            }
            // The loading flag is cleared on both branches, after the callback has run.
            isLoading = false
        }
    }
}
