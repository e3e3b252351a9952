// Replacement for com.skydoves:colorpickerview's brightness slider (not served here). Only its type
// is named (app.ui.ColorPickerBinding); the brightness strip is part of ColorPickerView.
package com.skydoves.colorpickerview.sliders

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BrightnessSlideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
