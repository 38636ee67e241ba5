package com.welnemex.android.sync.model

/**
 * The information about this migration
 */
data class Migration(
    val androidApp: String, // the name of the app this migrates to
    val message: String, // the message to display when this happens
    val blockLevel: String
)
