/*
 * Names an alert category by id, with a display name and an icon string.
 */
package com.welnemex.android.alertconfig.model

data class AlertCategory(
    val id: String,
    val name: String,
    val icon: String,
)
