package com.talvinex.frames.utils

import androidx.fragment.app.Fragment

/**
 * Common base of the frames module's fragments.
 */
open class BaseFragment : Fragment()
