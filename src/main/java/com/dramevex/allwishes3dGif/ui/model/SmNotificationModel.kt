/*
 * Holds a notification's date, icon and name; all three have defaults, so it can be built without
 * arguments.
 */
package com.dramevex.allwishes3dGif.ui.model

data class SmNotificationModel(
    var date: String = "",
    var icon: String = "",
    var name: String = ""
)
