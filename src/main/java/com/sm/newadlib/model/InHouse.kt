/*
 * Holds the list of Inhousead entries wrapped in a single object.
 */
package com.sm.newadlib.model

data class InHouse(
    val inhousead: List<Inhousead>
)
