package app.quotes

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Receives a category's quote file: plain text, one quote per line (blank lines skipped). A failed
 * request gives an empty list.
 */
class QuoteFileCallback(private val viewModel: QuoteListViewModel) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        viewModel.quotes.postValue(emptyList())
    }

    override fun onResponse(call: Call, response: Response) {
        val list = response.use { if (it.isSuccessful) it.body!!.string().lines().map { line -> line.trim() }.filter { line -> line.isNotEmpty() } else emptyList() }
        viewModel.quotes.postValue(list)
        viewModel.downloadedQuote.postValue(list)
    }
}
