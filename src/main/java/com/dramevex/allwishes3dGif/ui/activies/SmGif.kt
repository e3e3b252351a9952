/*
 * Loads a JSON folder listing from the URL in the gifUrl extra and shows its files in a two-column
 * grid. GifResponseListener receives the result of ShareUtils.requestWithDialog. On success it
 * collects each file's normal download link into gifUrls, then builds and attaches a
 * MixedGifAdapter and a GifGridSpanSizeLookup. On error it shows a dialog. Tapping an item opens
 * SmGifPreivewActivity with the tapped index and the whole gifUrls list.
 */
package com.dramevex.allwishes3dGif.ui.activies

import app.adapters.MixedGifAdapter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.VolleyError
import com.dramevex.allwishes3dGif.R
import org.json.JSONException
import org.json.JSONObject
import app.share.OnItemClickListener
import app.share.QuotesCallback
import app.share.ShareUtils
import app.ui.FragmentSmImageBinding
import viewmodels.RootViewModel

class SmGif : AppCompatActivity() {
    lateinit var binding: FragmentSmImageBinding

    lateinit var model: RootViewModel

    /**
     * Null until the first response arrives; each response replaces it, and the click handler
     * passes its current value to the preview.
     */
    var gifUrls: ArrayList<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSmImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ShareUtils.setupToolbar(this, binding.header.titleToolbar, getString(R.string.app_name))


        // The gifUrl extra is required, and !! throws if the launching intent lacks it.
        // responseListener is a property initializer, so it already exists when onCreate runs.
        ShareUtils.requestWithDialog(this, intent.getStringExtra("gifUrl")!!, responseListener)
    }

    val responseListener = GifResponseListener()

    inner class GifResponseListener : QuotesCallback {
        override fun onErrorResponse(error: VolleyError) {
            // The dialog can only be closed with its buttons: cancel just dismisses it and leaves
            // this screen without a grid, while the positive button leaves the screen through
            // onBackPressed.
            AlertDialog.Builder(this@SmGif)
                .setMessage("check your internet connection!!")
                .setCancelable(false)
                .setNegativeButton("cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("Retry") { _, _ ->
                    onBackPressed()
                }
                .show()
        }

        override fun onResponse(response: String) {
            gifUrls = ArrayList()
            try {

                // Expected shape is response.folder_content.files[], each entry with
                // links.normal_download; for example, two files whose normal_download values are
                // "a" and "b" yield gifUrls ["a","b"].
                val jsonObject = JSONObject(response)
                val jsonResponse = jsonObject.getJSONObject("response")
                val folderContent = jsonResponse.getJSONObject("folder_content")
                val filesArray = folderContent.getJSONArray("files")

                // Iterate over files array
                for (i in 0 until filesArray.length()) {
                    val fileObject = filesArray.getJSONObject(i)
                    val links = fileObject.getJSONObject("links")
                    val normalDownloadLink = links.getString("normal_download")

                    // Add extracted link to list
                    gifUrls?.add(normalDownloadLink)
                    System.out.println("MYGIF DATA" + gifUrls)

                }
                // Reached only if every file parsed. A JSONException from any missing key skips
                // the adapter setup, leaving the grid empty while gifUrls keeps the links read
                // before the failure.
                val mixedGifAdapter = MixedGifAdapter(this@SmGif, GifItemClickListener(this@SmGif))
                mixedGifAdapter.items.clear()
                mixedGifAdapter.items.addAll(gifUrls!!)
                mixedGifAdapter.notifyDataSetChanged()
                binding.recyclerView.adapter = mixedGifAdapter

                val gridLayoutManager = GridLayoutManager(this@SmGif, 2)
                binding.recyclerView.layoutManager = gridLayoutManager


                // Type 0 items take both columns and type 1 items take one, so full-width and
                // paired items can mix on this two-span grid.
                gridLayoutManager.spanSizeLookup = GifGridSpanSizeLookup(mixedGifAdapter)
            } catch (e: JSONException) {
                e.printStackTrace()
                System.out.println("Milo gif" + e)
            }


        }

        inner class GifItemClickListener(private val activity: SmGif) : OnItemClickListener {
            override fun onItemClick(index: Int) {
                val intent = Intent(activity, SmGifPreivewActivity::class.java)
                intent.putExtra("position", index)
                // The preview receives this index together with the full list and opens at that
                // index; "GIFITEM" becomes its galleryType.
                intent.putStringArrayListExtra("urlList", activity.gifUrls)
                intent.putExtra("mygif", "GIFITEM")
                activity.startActivity(intent)
            }
        }

        inner class GifGridSpanSizeLookup(private val adapter: MixedGifAdapter) :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    0 -> 2
                    1 -> 1
                    else -> -1
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts as Back; the result of super is still returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }


}
