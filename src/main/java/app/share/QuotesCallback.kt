package app.share

import com.android.volley.VolleyError

/**
 * Callers name the two outcomes either onResponse/onErrorResponse or onSuccess/onError; the first
 * pair is what ShareUtils calls and hands on to the second by default.
 */
interface QuotesCallback {
    fun onResponse(response: String) = onSuccess(response)
    fun onSuccess(response: String) {}
    fun onErrorResponse(error: VolleyError) = onError(error)
    fun onError(error: VolleyError) {}
}
