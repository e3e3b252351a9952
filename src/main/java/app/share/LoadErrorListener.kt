/*
 * Volley error listener that closes the progress dialog, then hands the error to the
 * QuotesCallback.
 */
package app.share

import android.app.ProgressDialog
import com.android.volley.Response
import com.android.volley.VolleyError

class LoadErrorListener(private val callback: QuotesCallback, private val dialog: ProgressDialog) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        dialog.dismiss()
        callback.onErrorResponse(error)
    }
}
