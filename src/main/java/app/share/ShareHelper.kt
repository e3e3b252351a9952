/*
 * Turns on-screen views into PNG images and hands them to other apps, saves downloaded or captured
 * images into named folders under the app's external files directory, lists those folders, and
 * builds the confirmation and success dialogs. Sharing paths call captureView first, write the
 * bitmap to one fixed file in the external cache directory, and pass it out as a FileProvider
 * content URI with read permission granted. Saving paths name each file by
 * System.currentTimeMillis, which lets the listing methods order files by name. Every capture
 * expects a view that has already been laid out.
 */
package app.share

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings
import app.config.AppConfig
import app.poster.listeners.DispatchClickListener
import app.ui.ShareDialogBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.dramevex.allwishes3dGif.R
import com.zipoapps.ads.PhShimmerBannerAdView
import java.io.File

object ShareHelper {

	@JvmStatic
	fun shareViewAsImage(context: Context, view: View) {
		// This runs before the try, so a view with zero width or height makes Bitmap.createBitmap
		// throw to the caller instead of being caught below.
		val bitmap = captureView(view)

		try {
			// Each share writes the same file name, so a later share replaces the image of an
			// earlier one.
			val file = File(context.externalCacheDir, "logicchip.png")
			val fOut = file.outputStream()
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
			fOut.flush()
			fOut.close()
			file.setReadable(true, false)
			val intent = Intent(Intent.ACTION_SEND)

			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			// The authority is the package name plus ".provider". A FileProvider must be declared
			// with that authority and must cover the external cache directory, or getUriForFile
			// throws and the catch below only logs it.
			val uri = FileProvider.getUriForFile(
				context, context.packageName + ".provider", file
			)
			intent.putExtra(Intent.EXTRA_STREAM, uri)
			// Without this grant the receiving app could not open the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			intent.type = "image/png"
			context.startActivity(intent)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@JvmStatic
	fun shareToWhatsApp(context: Activity, view: CardView) {
		// Unlike shareViewAsImage, the capture and the file write are not inside a try, so their
		// failures reach the caller. Only a missing target app is handled.
		val bitmap = captureView(view)

		val file = File(context.externalCacheDir, "logicchip.png")
		val fOut = file.outputStream()
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
		fOut.flush()
		fOut.close()

		file.setReadable(true, false)
		val uri = FileProvider.getUriForFile(
			context, context.packageName + ".provider", file
		)
		val sendIntent = Intent(Intent.ACTION_SEND)
		sendIntent.type = "text/plain"
		// This limits the intent to that one package. If the package is not installed,
		// startActivity throws ActivityNotFoundException and a toast is shown.
		sendIntent.setPackage("com.whatsapp")
		sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
		// Replaces the earlier type; image/png is what is sent.
		sendIntent.type = "image/png"
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		try {
			context.startActivity(sendIntent)
		} catch (e: ActivityNotFoundException) {
			Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
		}
	}

	// utility function to convert view to bitmap
	@JvmStatic
	fun captureView(view: View): Bitmap {
		// ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view needs 8,294,400 bytes.
		val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		val bgDrawable = view.background
		// A view without a background gets a white fill, so transparent areas come out white in
		// the image.
		if (bgDrawable != null) bgDrawable.draw(canvas)
		else canvas.drawColor(Color.WHITE)
		view.draw(canvas)
		return bitmap
	}

	@JvmStatic
	fun saveImageToFile(folderName: String, model: Any, extension: String, context: Context) {

		ShareUtils.getInstance()
		// Argument order matches the context, folder, extension reads in SaveToFolderCallback.saveFile.
		val callback = SaveToFolderCallback(context, folderName, extension)
		// downloadOnly fetches the model as a File without any view target. FileSaveListener then
		// hands that file, or null on failure, to SaveToFolderCallback, which copies it into the
		// folder.
		Glide.with(context).downloadOnly().load(model).addListener(FileSaveListener(callback)).submit()

	}


	@JvmStatic
	fun showShareDialog(activity: Activity, title: String, flag: String, view: View, gifUrl: String?) {
		// run makes layoutInflater resolve to the activity's own inflater.
		activity.run {
			val dialog = Dialog(activity)
			val binding = ShareDialogBinding.inflate(layoutInflater).apply {
				dialog.setContentView(root)
				dialog.show()

				titleText.text = title
				yesButton.setOnClickListener(
					GifCardClickListener(
						flag,
						gifUrl,
						view,
						activity,
						dialog
					)
				)
				noButton.setOnClickListener(
					DispatchClickListener(
						dialog, 1
					)
				)
			}
		}
	}

	@JvmStatic
	fun showConfirmDialog(
		activity: Activity, title: String, flag: String, data: String
	) {
		activity.run {
			val dialog = Dialog(activity)
			val binding = ShareDialogBinding.inflate(layoutInflater).apply {
				dialog.setContentView(root)
				dialog.show()

				titleText.text = title
				yesButton.setOnClickListener(
					ItemClickListener(
						flag, data, dialog, activity, dialog
					)
				)
				// No only dismisses the dialog and triggers nothing else.
				noButton.setOnClickListener { dialog.dismiss() }
			}
		}
	}

	@JvmStatic
	fun showViewDialog(
		activity: Activity, title: String, flag: String, data: View
	) {
		activity.run {
			val dialog = Dialog(activity)
			val binding = ShareDialogBinding.inflate(layoutInflater).apply {
				dialog.setContentView(root)
				dialog.show()

				titleText.text = title
				yesButton.setOnClickListener(
					FlagClickListener(
						flag, dialog, data, activity, dialog
					)
				)
				noButton.setOnClickListener { dialog.dismiss() }
			}
		}
	}

	@JvmStatic
	fun saveViewToDirectory(context: Context, view: View, folderName: String) {
		ShareUtils.getInstance()
		view.isDrawingCacheEnabled = true
		// The drawing cache is copied while it is enabled, because turning the cache off can
		// release the bitmap it holds. If the view has not been laid out, drawingCache can be
		// null.
		val savingBitmap = Bitmap.createBitmap(view.drawingCache)
		view.isDrawingCacheEnabled = false
		ShareUtils.getInstance()
		val imageFile = ShareUtils.saveShareImage(context, savingBitmap)
		val folder = File(context.getExternalFilesDir(null).toString() + "/$folderName/")
		if (!folder.exists()) {
			folder.mkdirs()
		}
		// The name is made of digits only and has no extension, unlike the files saved by
		// SaveToFolderCallback.
		val savedFile = File(folder.absolutePath, "" + System.currentTimeMillis())
		// When imageFile is null nothing is copied, but the toast below is shown either way.
		imageFile?.copyTo(savedFile)

		Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show()

	}

	@JvmStatic
	fun listProfileFiles(context: Context): List<String> {
		val files = mutableListOf<String>()
		val directory =
			File(context.getExternalFilesDir(null).toString() + "/Profile")

		if (directory.exists()) {
			directory.listFiles().forEach {
				files.add(it.path)
			}
		}

		// Whole paths are sorted as strings, and since they share the folder prefix this orders by
		// file name, so "10" comes before "9".
		return files.sorted()
	}

	@JvmStatic
	fun listFilesIn(
		context: Context,
		folderName: String
	): List<String> {
		// The list stays empty when the folder does not exist.
		val files = mutableListOf<String>()
		val directory =
			File(context.getExternalFilesDir(null).toString() + "/$folderName")

		if (directory.exists()) {
			// listFiles returns null when the path cannot be listed, and the safe call then leaves
			// the list empty.
			directory.listFiles()?.forEach {
				files.add(it.path)
			}
		}

		// Files are named by save time in milliseconds, so descending names put the newest first.
		return files.sortedDescending()
	}

	@JvmStatic
	fun showDownloadSuccessDialog(activity: Activity) {

		activity.run {
			val dialog = Dialog(this, R.style.Download_Theme_Dialog)

			val root = layoutInflater.inflate(R.layout.alert_dialog_layout, null, false)
			// id of the last view looked up, reported when it is missing
			var missingId = R.id.adContainer
			// Each required child is looked up in turn, and missingId is advanced before each
			// lookup. The exception below therefore names the first view not found; if go is
			// absent, it reports the resource name of R.id.go.
			val adContainer = ViewBindings.findChildViewById<PhShimmerBannerAdView>(root, R.id.adContainer)
			if (adContainer != null) {
				missingId = R.id.go
				val go = ViewBindings.findChildViewById<TextView>(root, R.id.go)
				if (go != null) {
					missingId = R.id.lotti
					if (ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.lotti) != null) {
						missingId = R.id.msg
						val msg = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.msg)
						if (msg != null) {
							missingId = R.id.ok
							val ok = ViewBindings.findChildViewById<TextView>(root, R.id.ok)
							if (ok != null) {
								missingId = R.id.tv_msg
								val tvMsg = ViewBindings.findChildViewById<TextView>(root, R.id.tv_msg)
								if (tvMsg != null) {
									// The layout's root must be a ConstraintLayout, or this cast
									// throws ClassCastException.
									dialog.setContentView(root as ConstraintLayout)

									// The activity must be an AppCompatActivity for this cast to
									// succeed.
									AppConfig.showInterstitialDelayed(this as AppCompatActivity, 2000)

									dialog.show()

									go.setOnClickListener(SaveNavigateListener(dialog, this, dialog))

									ok.setOnClickListener { dialog.dismiss() }
									// The texts are set after show, within the same call.
									tvMsg.text = "Download"
									msg.text = "Saved Successfully!!"
									// Returning here skips the throw, so the code below runs only
									// when one of the lookups returned null.
									return
								}
							}
						}
					}
				}
			}
			throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
		}
	}

}
