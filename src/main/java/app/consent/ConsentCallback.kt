/*
 * One callback object serves three interfaces, and owner and data mean something different for
 * each. execute records data into a BatchProcessor's store, onError reports a failed consent
 * update to a ConsentManager, and a forwards its arguments. Any call through an interface that
 * does not match how the instance was built fails its casts.
 */
package app.consent

import app.ads.ConsentManager
import app.ads2.ErrorCallback
import app.ads2.RequestError
import app.logging.Logger
import app.sync.SyncGuard
import com.yandex.mobile.ads.impl.dr0
import com.yandex.mobile.ads.impl.kn
import com.yandex.mobile.ads.impl.qv
import com.yandex.mobile.ads.impl.r80
import com.yandex.mobile.ads.impl.x8_2

class ConsentCallback(@JvmField val owner: Any, @JvmField val data: Any) : SyncGuard.Task, ErrorCallback, r80.b {
    // app.sync.SyncGuard.Task
    override fun execute(): Any? {
        (owner as BatchProcessor).store.record(data as Iterable<*>)
        return null
    }

    // app.ads2.ErrorCallback
    override fun onError(error: RequestError) {
        val cs = owner as ConsentManager.ConsentStatus
        val cm = data as ConsentManager

        Logger.tag("v").log(error.message)
        // The error is stored on the status before updateConsentStatus, so the manager receives
        // the failed state. The in-progress flag is cleared only after completeUpdate.
        cs.state = ConsentManager.ConsentError(error.message, error)
        cm.updateConsentStatus(cs)
        cm.completeUpdate()
        cm.updateInProgress = false
    }

    // com.yandex.mobile.ads.impl.r80$b
    override fun a(response: Any?, dataSource: qv) {
        kn.a(owner as kn, data as dr0, response as x8_2, dataSource)
    }
}
