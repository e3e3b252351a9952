/*
 * Mutable identifier strings, one per ad format; every field defaults to an empty string, so it
 * can be built without arguments.
 */
package com.sm.smadlib.networks

data class AdPlacementId(
    var gameId: String = "",
    var entryFullPlacementId: String = "",
    var interstialPlacementId : String = "",
    var bannerPlacementId: String = "",
    var mRectPlacementId: String = "",
    var nativePlacementId: String = "",
    var nativeBannerPlacementId : String = "",
    var openPlacementId : String = ""
)
