/*
 * Wraps the list of Inhousead records in one immutable data holder.
 */
package com.sm.smadlib.model

data class InHouse(
val inhousead: List<Inhousead>
)
