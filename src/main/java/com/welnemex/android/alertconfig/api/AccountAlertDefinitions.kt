/*
 * Serializable container holding a list of alert display definitions and a list of alert category
 * display definitions.
 */
package com.welnemex.android.alertconfig.api

import kotlinx.serialization.Serializable

@Serializable
data class AccountAlertDefinitions(
    val alerts: List<AlertDisplayDefinition>,
    val categories: List<AlertCategoryDisplayDefinition>,
)
