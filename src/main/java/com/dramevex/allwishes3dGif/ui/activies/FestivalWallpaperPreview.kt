/*
 * Shows one wallpaper picked from a list held in the companion object, and lets the user share its
 * path or apply it as the device wallpaper. Callers fill wallpaperlist and selectedPosition before
 * starting the activity. onCreate and both button handlers read the same entry. Applying the
 * wallpaper loads the image as a bitmap through Glide and writes it to the home screen and then
 * the lock screen.
 */
package com.dramevex.allwishes3dGif.ui.activies

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.share.ShareUtils
import app.ui.TextImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dramevex.allwishes3dGif.R
import java.io.IOException

class FestivalWallpaperPreview : AppCompatActivity() {
    private lateinit var binding: TextImageBinding


    companion object {
        /**
         * Shared across instances and must be assigned before this activity is created, since
         * onCreate reads it and reading an unassigned lateinit throws.
         */
        lateinit var wallpaperlist: List<String>
        /**
         * Index into wallpaperlist that must lie within its bounds, for example 0 to 2 for a
         * three-item list, or every lookup below throws.
         */
        var selectedPosition: Int = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TextImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ShareUtils.setupToolbar(this, binding.included.titleToolbar, getString(R.string.app_name))

        //Setwallpaper


        binding.setWallpaperButton.setOnClickListener {
            // Read at click time, so a change to selectedPosition after onCreate changes which
            // image is applied.
            val path = wallpaperlist[selectedPosition]
            Glide.with(this)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap?>() {
                    // Runs only after Glide has decoded the full bitmap. If the load fails,
                    // nothing here runs and no toast is shown.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        try {
                            // Both setBitmap calls share this try, so an IOException from the
                            // home-screen call skips the lock-screen call and shows the failure
                            // toast.
                            val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(this@FestivalWallpaperPreview)

                            // Set the wallpaper to home screen
                            wallpaperManager.setBitmap(
                                resource,
                                null,
                                true,
                                WallpaperManager.FLAG_SYSTEM
                            )

                            // Set the wallpaper to lock screen if needed
                            wallpaperManager.setBitmap(
                                resource,
                                null,
                                true,
                                WallpaperManager.FLAG_LOCK
                            )

                            Toast.makeText(this@FestivalWallpaperPreview, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Toast.makeText(this@FestivalWallpaperPreview, "Failed to set wallpaper", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Glide calls this when the target is cleared. The bitmap is used only inside
                    // onResourceReady, so nothing here holds on to it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Not needed for this example
                    }
                })
        }




        // Share
        binding.shareButton.setOnClickListener {
            val path = wallpaperlist[selectedPosition]
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wallpaper")
            // Only the path is shared, as text and not as image data, which matches the text/plain
            // type set above.
            shareIntent.putExtra(Intent.EXTRA_TEXT, path)
            this@FestivalWallpaperPreview.startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }




        // The thumbnail request shows the bundled loading animation until the full image at this
        // path is ready.
        val imageUrl = wallpaperlist[selectedPosition]


        Glide.with(this@FestivalWallpaperPreview)
            .load(imageUrl)
            .thumbnail(Glide.with(this@FestivalWallpaperPreview).load(R.raw.lodingimg))
            .into(binding.image)


    }


}
