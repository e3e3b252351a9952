/*
 * Gathers share and storage helpers in a companion object: file copying, a Volley string request
 * behind a blocking progress dialog, view-to-bitmap capture, Glide bitmap loading, PNG caching and
 * toolbar setup. Two AsyncTask subclasses take an image URL, download it through Glide on a worker
 * thread, copy the cached file into the app's external pictures directory and send it with an
 * ACTION_SEND intent through a FileProvider URI. WhatsAppShareTask differs only by limiting the
 * intent to one package. Both tasks write to the same file name, so each share overwrites the
 * last.
 */
package app.share

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.AsyncTask
import android.os.Environment
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.dramevex.allwishes3dGif.R
import com.dramevex.allwishes3dGif.splash.AppController
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class ShareUtils {
    companion object {
        private var instance: ShareUtils? = null
        /**
         * Copies sourceFile through NIO channels after creating any missing parent directories and
         * the destination itself. Every exception, including a missing source, is caught and
         * dropped, so callers get no signal either way.
         */
        fun copyFile(sourceFile: File, destinationFile: File) {
            try {
                if (!destinationFile.getParentFile().exists()) {
                    destinationFile.getParentFile().mkdirs()
                }

                if (!destinationFile.exists()) {
                    destinationFile.createNewFile()
                }

                var fileChannel: FileChannel? = null
                var destChannel: FileChannel? = null

                try {
                    fileChannel = FileInputStream(sourceFile).getChannel()
                    // FileOutputStream truncates an existing destination, so a shorter source
                    // leaves no old bytes behind.
                    destChannel = FileOutputStream(destinationFile).getChannel()
                    destChannel.transferFrom(fileChannel, 0, fileChannel.size())
                } finally {
                    fileChannel?.close()
                    destChannel?.close()
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Shows a non-cancelable loading dialog, then queues a GET string request. Both listeners
         * receive callback and the dialog, so closing the dialog is left to them.
         */
        fun requestWithDialog(context: Context, url: String, callback: QuotesCallback) {
            val settings = context.getSharedPreferences("myPref", Context.MODE_PRIVATE)
            val editor = settings.edit()
            val dialog = ProgressDialog(context, R.style.MyAlertDialogStyle)

            dialog.setMessage("Loading...")
            dialog.setCancelable(false)
            dialog.show()

            val request: Request<String> =
                StringRequest(url, LoadResponseListener(callback, dialog), LoadErrorListener(callback, dialog))
            val tag = "volley_req"

            request.apply {
                // Arguments are initial timeout 0 ms, at most 1 retry and backoff multiplier 1.0.
                setRetryPolicy(DefaultRetryPolicy(0, 1, 1.0f))
                setTag(if (TextUtils.isEmpty(tag)) "AppController" else tag)
            }
            // Create the shared request queue on first use
            if (AppController.requestQueue == null) {
                AppController.requestQueue = Volley.newRequestQueue(AppController.appContext)
            }
            AppController.requestQueue!!.add(request)
        }
        /**
         * Renders the view at its laid-out size into a new ARGB_8888 bitmap. For example, a 200 by
         * 100 view needs 80,000 bytes. A view that has not been measured has width or height 0,
         * and createBitmap throws for that.
         */
        fun captureView(view: ImageView?): Bitmap? {
            if (view == null) return null

            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // When the background is null, the canvas is filled white instead, so transparent
            // areas come out white rather than clear.
            view.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            view.draw(canvas)

            return bitmap
        }
        /**
         * Blocks on Glide's future until the bitmap is decoded, so it must run off the main
         * thread; load failures come out of get as an exception.
         */
        fun loadBitmap(context: Context, imageUrl: Any?): Bitmap {
            return Glide.with(context).asBitmap().load(imageUrl).submit().get()
        }
        /**
         * Writes the bitmap as PNG to share.png in the external cache directory, replacing any
         * earlier one, and makes it readable by all. The quality value is ignored for PNG. Returns
         * null on IOException.
         */
        fun saveShareImage(context: Context, bitmap: Bitmap): File? {
            var file: File? = null
            try {
                file = File(context.getExternalCacheDir(), "share.png")
                FileOutputStream(file).use { fOut ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.flush()
                }
                file.setReadable(true, false)
            } catch (ignored: IOException) {
                return null
            }
            return file
        }
        fun getInstance(): ShareUtils {
            if (instance == null) {
                instance = ShareUtils()
            }
            return instance!!
        }
        /**
         * setSupportActionBar must run first, or supportActionBar would be null and the !! would
         * throw. The title is written into R.id.tooText only when non-empty, and the up arrow is
         * routed to the back-press dispatcher.
         */
        fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String?) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            val tooText = toolbar.findViewById<TextView>(R.id.tooText)
            if (!title.isNullOrEmpty()) tooText.text = title
            toolbar.setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Expects the URL as the first execute argument. doInBackground blocks on Glide's download and
     * yields the cached file, or null on any failure. onPostExecute then skips sharing for null.
     */
    class ShareImageTask(activity: Activity) : AsyncTask<Any?, Any?, Any?>() {
        val context: Context = activity

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg objects: Any?): Any? {
            val url = objects[0] as String
            var file: File? = null
            try {
                file = Glide.with(context).downloadOnly().load(url).submit().get()
            } catch (ignored: Exception) {
            }
            return file
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Any?) {
            val file = result as File?
            if (file != null) {
                // getUriForFile succeeds only if the provider with authority packageName.provider
                // is configured to cover this directory.
                val sharedFile =
                    File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_.gif")
                copyFile(file, sharedFile)
                val contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    sharedFile
                )
                val intent = Intent(Intent.ACTION_SEND)
                // Assigning flags replaces all earlier flags, while addFlags below ORs in more, so
                // NEW_TASK and the read grant both end up set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Shared image")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    (("This Image/GIF is shared with you by "
                            + context.resources.getString(R.string.app_name))
                            + ".Please Download this application from https://play.google.com/store/apps/details?id="
                            + context.getPackageName()
                            + "\n")
                )
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            }
        }

    }

    /**
     * Repeats ShareImageTask's download and copy, but setPackage limits delivery to com.whatsapp.
     * If no activity in that package handles the intent, startActivity throws
     * ActivityNotFoundException.
     */
    class WhatsAppShareTask(
        activity: Activity,
    ) : AsyncTask<Any?, Any?, Any?>() {
        val context: Context = activity
        val packageName = "com.whatsapp"

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg objects: Any?): Any? {
            val url = objects[0] as String
            var file: File? = null
            try {
                file = Glide.with(context).downloadOnly().load(url).submit().get()
            } catch (ignored: Exception) {
            }
            return file
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Any?) {
            val file = result as File?
            if (file != null) {
                val sharedFile = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_.gif"
                )
                copyFile(file, sharedFile)


                val contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    sharedFile
                )

                val intent = Intent(Intent.ACTION_SEND)
                intent.setPackage(packageName) // To restrict the share intent only on WhatsApp

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Shared image")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    (("This Image/GIF is shared with you by "
                            + context.resources.getString(R.string.app_name))
                            + ".Please Download this application from https://play.google.com/store/apps/details?id="
                            + context.getPackageName()
                            + "\n")
                )
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                context.startActivity(intent)
            }
        }
    }
}
