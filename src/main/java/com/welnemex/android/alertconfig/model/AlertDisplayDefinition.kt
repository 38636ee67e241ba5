/*
 * Holds an alert's display name, description and category, tied to an alert type id.
 */
package com.welnemex.android.alertconfig.model

data class AlertDisplayDefinition(
    val alertTypeId: String,
    val name: String,
    val description: String,
    val displayCategory: String,
)
