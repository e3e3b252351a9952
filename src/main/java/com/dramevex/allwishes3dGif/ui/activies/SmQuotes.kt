/*
 * Loads a list of quotes from the URL in the "qtsUrl" extra and shows them in a two-column grid.
 * onCreate binds the toolbar, banner and RecyclerView, sets up the toolbar and starts the request
 * through ShareUtils.requestWithDialog. The quotesListener callback parses the JSON reply into
 * quotes, then installs a QuoteAdapter and a GridLayoutManager. Tapping a quote opens
 * SmQuotePreviewActivity with the whole list and the tapped index.
 */
package com.dramevex.allwishes3dGif.ui.activies

import app.adapters.QuoteAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.volley.VolleyError
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import org.json.JSONException
import org.json.JSONObject
import app.share.OnItemClickListener
import app.share.QuotesCallback
import app.share.ShareUtils
import app.ui.FragmentSmQuotesBinding
import app.ui.ToolbarTitleBinding

class SmQuotes: AppCompatActivity() {

	lateinit var binding: FragmentSmQuotesBinding
	/**
	 * Stays null until the first response arrives; that response then replaces it with a new list.
	 */
	var quotes: ArrayList<String>? = null
	val quotesListener=object :QuotesCallback{
		override fun onResponse(response: String) {
			try {
				// Replaced on every response. If "Response" is not "200", the list stays empty and
				// an empty adapter is still installed.
				quotes = ArrayList()
				val jsonObject=JSONObject(response)
				if (jsonObject.getString("Response") == "200") {
					val quotesArray = jsonObject.getJSONArray("quotes")
					for (i in 0 until quotesArray.length()) {
						quotes?.add(quotesArray.getString(i))
						println("MY Quotes data$quotes")
					}
				}
				// Captures the quotes property rather than a copy, so a tap sends whatever list is
				// current at that moment.
				val listener=object : OnItemClickListener{
					override fun onItemClick(position: Int) {
						val intent = Intent(this@SmQuotes, SmQuotePreviewActivity::class.java)
						// The preview gets the full list under "msgList" and the tapped index
						// under "position", both read from these exact keys.
						intent.putStringArrayListExtra("msgList", quotes)
						intent.putExtra("position", position)
						startActivity(intent)
					}
				}

				val quotesAdapter = QuoteAdapter(quotes!!, this@SmQuotes, listener)
				binding.recyclerView.adapter = quotesAdapter
				val mLayoutManager = GridLayoutManager(this@SmQuotes, 2)
				binding.recyclerView.layoutManager = mLayoutManager
				// View type 0 fills both columns as a full-width row, while type 1 takes one
				// column, so two of those sit side by side.
				mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
					override fun getSpanSize(position: Int): Int {
						return when (quotesAdapter.getItemViewType(position)) {
							0 -> 2
							1 -> 1
							else -> -1
						}
					}
				}
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}

		override fun onError(error: VolleyError) {
		}

	}


	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Bind the layout's views; fails naming the first missing view
		val view = layoutInflater.inflate(R.layout.fragment_sm_quotes, null, false)
		var missingId = R.id.includetoolbarid
		val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.includetoolbarid)
		if (toolbarView != null) {
			val toolbarBinding = ToolbarTitleBinding.bind(toolbarView)
			missingId = R.id.nativebannergif
			if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.nativebannergif) != null) {
				missingId = R.id.rvquoteid
				val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvquoteid)
				if (recyclerView != null) {
					binding=FragmentSmQuotesBinding(view as ConstraintLayout, toolbarBinding, recyclerView)
					setContentView(binding.root)
					ShareUtils.setupToolbar(this, binding.header.titleToolbar, getString(R.string.app_name))

					// The request must come after binding is assigned, because the callback writes
					// to binding.recyclerView.
					ShareUtils.requestWithDialog(this, intent.getStringExtra("qtsUrl")!!, quotesListener)
					return
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

	}
	


}
