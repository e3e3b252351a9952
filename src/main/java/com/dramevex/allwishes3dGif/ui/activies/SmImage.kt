/*
 * Shows a two-column grid of images whose list comes from the URL in the "imgUrl" intent extra.
 * onCreate binds the views, sets the toolbar, attaches the shared view model and then starts the
 * request through ShareUtils.requestWithDialog with responseListener. On success the listener
 * reads response.folder_content.files[*].links.normal_download into imageUrls, fills a
 * MixedGifAdapter and sets a grid whose span size depends on each item's view type. Tapping an
 * image opens SmGifPreivewActivity with the tapped index and the whole list. On a Volley error a
 * dialog that cannot be cancelled offers Cancel or Retry.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.MixedGifAdapter
import app.share.OnItemClickListener
import app.share.QuotesCallback
import app.share.ShareUtils
import app.ui.FragmentSmImageBinding
import app.ui.ToolbarTitleBinding
import viewmodels.RootViewModel
import com.android.volley.VolleyError
import com.dramevex.allwishes3dGif.R
import org.json.JSONException
import org.json.JSONObject
import listeners.CancelClickListener
import listeners.RetryClickListener

class SmImage : AppCompatActivity() {

    lateinit var binding: FragmentSmImageBinding
    lateinit var model: RootViewModel
    /**
     * Null until the first successful response; each success replaces it with a new list, and the
     * item click handler sends this same list to the preview.
     */
    private var imageUrls: ArrayList<String>? = null

    companion object{
        const val ZERO_INDEX = 0
    }
    override  fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.fragment_sm_image, null, false)

        // Fails the same way a generated view binding does when a required view is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val toolbar = ToolbarTitleBinding.bind(findRequiredView<View>(R.id.includetoolbarid))
        val recyclerView = findRequiredView<RecyclerView>(R.id.rvImgid)
        binding = FragmentSmImageBinding(view as ConstraintLayout, toolbar, recyclerView)
        setContentView(binding.root)

        ShareUtils.setupToolbar(this, binding.header.titleToolbar, getString(R.string.app_name));
        // The view model is shared through a single cached instance
        if (RootViewModel.instance == null) {
            RootViewModel.instance = ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application)).get(
                        RootViewModel::class.java)
        }
        model = RootViewModel.instance!!
        // The "!!" throws NullPointerException if the launching intent has no "imgUrl" extra. The
        // request is started last so that the binding and model are already set when a callback
        // runs.
        ShareUtils.requestWithDialog(this, intent.getStringExtra("imgUrl")!!, responseListener);
    }


    /**
     * This is a property initializer, so it runs at construction, before onCreate, and is already
     * set when onCreate passes it to the request.
     */
    private val responseListener: QuotesCallback = object : QuotesCallback {
        override fun onSuccess(response: String) {
           imageUrls = arrayListOf()
            try {
               val root = JSONObject(response)
               // Any missing key along this path throws JSONException, which is caught below; the
               // adapter is then never attached and the grid stays empty.
               val files = root.getJSONObject("response")
                   .getJSONObject("folder_content")
                   .getJSONArray("files")

                // Loop through the files array and get "normal_download" URLs
                for (i in 0 until files.length()) {
                    val file = files.getJSONObject(i)
                    // A file without links.normal_download throws and ends the whole loop. URLs
                    // collected before it stay in imageUrls but are never shown.
                    imageUrls?.add(file.getJSONObject("links").getString("normal_download"))
                    System.out.println("MYGIF DATA" + imageUrls)
                }

                val adapterMix =
                    MixedGifAdapter(this@SmImage, object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The preview gets the tapped index plus every URL; for example,
                            // tapping the third image sends position 2 with the full list.
                            val i = Intent(this@SmImage, SmGifPreivewActivity::class.java)
                            i.putExtra("position", position)
                            i.putStringArrayListExtra("urlList", imageUrls)
                            i.putExtra("mygif", "CardItem")
                            startActivity(i)
                        }
                    })

                // Clearing first means the adapter's items match this response's URLs exactly.
                adapterMix.items.clear()
                adapterMix.items.addAll(imageUrls!!)
                adapterMix.notifyDataSetChanged()
                binding.recyclerView.adapter = adapterMix

                // The span count of 2 sets the grid width that the span sizes below divide.
                val gridLayoutManager = GridLayoutManager(this@SmImage, 2)
                binding.recyclerView.layoutManager = gridLayoutManager

                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With two columns, view type 0 fills a whole row and view type 1 takes
                        // half of one, so two type-1 items in a row share it.
                        return when (adapterMix.getItemViewType(position)) {
                            0 -> 2 // Full-width items span both columns
                            1 -> 1 // Medium-width items span one column
                            else -> -1
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()

                System.out.println("Jordan gif" + e);
            }

        }

        override fun onError(error: VolleyError) {
            // Because the dialog cannot be cancelled, it closes only through its buttons; Retry
            // passes this activity to RetryClickListener.
            AlertDialog.Builder(this@SmImage).setMessage("check your internet connection!!").setCancelable(false)
                .setNegativeButton("cancel", CancelClickListener())
                .setPositiveButton("Retry", RetryClickListener(this@SmImage)).show()
        }
    }
}
