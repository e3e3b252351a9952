/*
 * Holds a placement's networks keyed by priority, its iteration mode and full-screen click
 * frequency.
 */
package com.sm.smadlib.networks

import java.util.HashMap

data class PlacementConfig(
    var priority : HashMap<Int, AdsNetwork>,
    var adIterationMode : AdIterationMode,
    var fullScreenClickFrequency : Int
)
