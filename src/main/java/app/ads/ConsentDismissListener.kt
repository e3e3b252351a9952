/*
 * Handles the end of the consent form. It logs any error, calls g_2.b with runConsentCoroutine,
 * then reports to onDone using the status read from listeners. It then clears the manager's form
 * and consent status and calls showForm again with null arguments and an empty callback.
 */
package app.ads

import androidx.appcompat.app.AppCompatActivity
import f4.b1_2
import kotlinx.coroutines.g_2
import kotlinx.coroutines.k0
import kotlinx.coroutines.z0_2
import rc.a_2

class ConsentDismissListener(
    private val manager: ConsentManager,
    private val onDone: (ConsentManager.ConsentResult) -> Unit,
    private val activity: AppCompatActivity,
) : u4.b.a_2 {

    override fun a(error: u4.e?) {
        manager.run {
            // The error is only logged. The result reported below depends on the status value
            // alone.
            error?.let { a_2.e("v").c("${it.a} - ${it.b}") }

            g_2.b(k0.a(z0_2.b_3), null, runConsentCoroutine(this), 3)

            val status = (listeners as b1_2?)?.a()

            // Only status 3 counts as success. Any other value, including a null listeners, is
            // reported as ERROR.
            if (status == 3) {
                onDone(ConsentManager.ConsentResult(ConsentManager.ResultCode.RESULT_OK, null))
            } else {
                a_2.e("v").c("Consent form cancelled")
                onDone(
                    ConsentManager.ConsentResult(
                        ConsentManager.ResultCode.ERROR,
                        "Consent status: ${(listeners as b1_2?)?.a()}"
                    )
                )
            }

            // This clearing runs on both outcomes, after onDone has been called.
            form = null // Reset form reference
            manager.reset()
            setConsentStatus(null)
            showForm(
                activity,
                null,
                {}
            )
            return
        }
    }
}
