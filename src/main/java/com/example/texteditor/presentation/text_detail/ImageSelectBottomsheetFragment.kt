/*
 * Bottom sheet whose Gallery button launches the GetContent picker for images. The result callback
 * passes a picked Uri to the SheetCallbacks given at creation, then closes the sheet.
 */
package com.example.texteditor.presentation.text_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.dramevex.allwishes3dGif.R
import com.example.texteditor.domain.use_case.quoteDetailsUC.SheetCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet to choose an image: "Gallery" opens the system picker, and the picked image goes
 * to the callbacks.
 */
class ImageSelectBottomsheetFragment : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance and not saved in arguments; when it is null, a picked image is
     * dropped without error.
     */
    private var callbacks: SheetCallbacks? = null

    /**
     * Registered as a property initializer because registration must happen before the fragment
     * starts; uri is null when the user backs out, and the sheet closes either way.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) callbacks?.onImageSelected(uri)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.image_select_bottomsheet, container, false)
        view.findViewById<View>(R.id.gallery).setOnClickListener { pickImage.launch("image/*") }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(callbacks: SheetCallbacks) = ImageSelectBottomsheetFragment().also { it.callbacks = callbacks }
    }
}
