package com.talvinex.frames.utils

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.talvinex.frames.frames.StickerPermissionCallback

/**
 * Dexter's answer for the sticker permission: granted goes on to the stickers, a denial does
 * nothing, and the system is asked again where a rationale would be due.
 */
class StickerPermissionListener(private val callback: StickerPermissionCallback) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        callback.onPermissionGranted()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
