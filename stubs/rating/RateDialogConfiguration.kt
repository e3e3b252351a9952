// Stand-in for the premium helper's rate-dialog configuration (part of the premium-helper stand-in).
package rating

import app.settings.RemoteConfig

class RateDialogConfiguration(
    val rateType: RemoteConfig.RateType,
    val dialogMode: DialogOptions.DialogMode?,
    val dialogStyle: DialogStyle,
    val supportEmails: SupportEmails?,
    val sessionStart: Int?,
    val extra: Any?
) {
    class DialogStyle(val mainColor: Int, val textColor: Int?, val backgroundColor: Int?, val buttonColor: Int?, val titleColor: Int?, val messageColor: Int?)

    class SupportEmails(val email: String, val vipEmail: String)
}
