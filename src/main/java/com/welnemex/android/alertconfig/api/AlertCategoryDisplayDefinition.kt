/*
 * Serializable record pairing a category id with its display name and icon string.
 */
package com.welnemex.android.alertconfig.api

import kotlinx.serialization.Serializable

@Serializable
data class AlertCategoryDisplayDefinition(
    val id: String,
    val displayName: String,
    val icon: String
)
