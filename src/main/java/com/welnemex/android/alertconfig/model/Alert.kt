package com.welnemex.android.alertconfig.model

/**
 * Holds the full AlertType, whereas AlertDisplayDefinition refers to its type only by id.
 */
internal data class Alert(
    val name: String,
    val description: String,
    val alertType: AlertType,
    val displayCategory: String,
)
