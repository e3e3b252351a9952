package com.sm.smadlib.networks

import java.util.HashMap

/**
 * Maps each Int priority to the ad network used for this placement.
 */
data class PlacementConfig(
    var priority : HashMap<Int, com.sm.smadlib.networks.AdsNetwork>,
    var adIterationMode : com.sm.smadlib.networks.AdIterationMode,
    var fullScreenClickFrequency : Int
)
