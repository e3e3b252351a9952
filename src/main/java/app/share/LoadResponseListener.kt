/*
 * Volley success listener that closes the progress dialog, then passes the response to
 * QuotesCallback.
 */
package app.share

import android.app.ProgressDialog
import com.android.volley.Response

class LoadResponseListener(private val callback: QuotesCallback, private val dialog: ProgressDialog) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        dialog.dismiss()
        callback.onResponse(response)
    }
}
