// Replacement for com.skydoves:colorpickerview's alpha slider (not served here). Only its type is
// named (app.ui.ColorPickerBinding); it is a plain view.
package com.skydoves.colorpickerview.sliders

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AlphaSlideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
