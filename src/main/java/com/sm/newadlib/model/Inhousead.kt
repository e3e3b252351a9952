/*
 * Data class of string fields and string lists for one Inhousead entry, compared and copied by
 * value.
 */
package com.sm.newadlib.model

data class Inhousead(
    val app_name: String,
    val banner: List<String>,
    val country: String,
    val exit: String,
    val full: List<String>,
    val larger_banner: List<String>,
    val mrect: List<String>,
    val native: List<String>,
    val nativebanner: List<String>,
    val pkg: String,
    val smid: String
)
