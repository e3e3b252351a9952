/*
 * Captures the card container as a bitmap, writes it as PNG to app-private storage and opens
 * QuotesCardpreview with only the file name in the intent.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.share.ShareHelper
import com.dramevex.allwishes3dGif.ui.activies.QuoteCreateCardActivity
import com.dramevex.allwishes3dGif.ui.activies.QuotesCardpreview

/** Next: the finished card is written to the private file "ImageName", then the preview shows it. */
class QuoteNextClick(private val activity: QuoteCreateCardActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val card = ShareHelper.captureView(activity.binding.container)
        // MODE_PRIVATE truncates, so each tap overwrites the previous card in the same file.
        activity.openFileOutput("ImageName", Context.MODE_PRIVATE).use {
            // PNG is lossless, so the quality value 100 is ignored.
            card.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        activity.startActivity(Intent(activity, QuotesCardpreview::class.java).putExtra("bitimgkey", "ImageName"))
    }
}
