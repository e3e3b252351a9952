package viewmodels

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Reads a quote file: plain text, one quote per line, blank lines skipped. A failed or
 * unsuccessful fetch gives an empty list, so the screen stops waiting.
 */
class QuotesResponseCallback(private val viewModel: FestivalQuoteViewModel) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        viewModel.quoteList.postValue(emptyList())
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        viewModel.quoteList.postValue(body.lines().map { it.trim() }.filter { it.isNotEmpty() })
    }
}
