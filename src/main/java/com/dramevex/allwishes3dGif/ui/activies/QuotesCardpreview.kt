/*
 * Previews a quote card image that an earlier screen wrote to the app-private file "ImageName",
 * and offers save and share buttons for it. The image is loaded only when the "bitimgkey" extra is
 * present; its value itself is never read.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.quotes.SaveClickListener
import app.quotes.ShareClickListener
import app.ui.CardToolbarBinding
import app.share.ShareUtils
import com.dramevex.allwishes3dGif.R
import java.io.FileNotFoundException

class QuotesCardpreview : AppCompatActivity() {
    lateinit var binding: CardToolbarBinding
    var savedImage: Bitmap?=null

    companion object {
        const val DEFAULT_CODE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardToolbarBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        ShareUtils.setupToolbar(this, binding.toolbar, getString(R.string.app_name))
        val key = intent.getStringExtra("bitimgkey")
        if (key != null) {
            // A missing file is only logged, which leaves savedImage null, so the left image view
            // is given no bitmap.
            try {
                savedImage = openFileInput("ImageName").use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }

        binding.leftImage.setImageBitmap(savedImage)

        binding.centerImage.setOnClickListener(SaveClickListener(this, 1))

        binding.rightImage.setOnClickListener(ShareClickListener(this, 1))
    }
}
