/*
 * Serializable API record carrying an alert type's display name, description and category.
 */
package com.welnemex.android.alertconfig.api

import kotlinx.serialization.Serializable

@Serializable
data class AlertDisplayDefinition(
    val alertType: String,
    val displayName: String,
    val displayDescription: String,
    val displayCategory: String,
)
