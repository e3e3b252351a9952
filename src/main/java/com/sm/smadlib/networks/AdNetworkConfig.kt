/*
 * Pairs an integer frequency with one mutable AdPlacementId set of identifiers.
 */
package com.sm.smadlib.networks

data class AdNetworkConfig(
    var frequency: Int,
    var ids: AdPlacementId
)
