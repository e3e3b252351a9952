package com.sm.newadlib.handlers

/**
 * Look of the native ads; the library's ad views need no options, so it holds none. Screens load
 * a native banner only once it is set (by AdsHandler).
 */
class NativeAddThemeConfig
