/*
 * Converts API alert display definitions into model types, mapping each alert and category field
 * by field, with list order kept.
 */
package com.welnemex.android.alertconfig.api

import com.welnemex.android.alertconfig.model.AlertCategory
import com.welnemex.android.alertconfig.model.AlertDisplayDictionary

fun AccountAlertDefinitions.toDomain() =
    AlertDisplayDictionary(
        alerts.map { it.toDomain() },
        categories.map { it.toDomain() },
    )

fun AlertDisplayDefinition.toDomain() =
    com.welnemex.android.alertconfig.model.AlertDisplayDefinition(
        alertType,
        displayName,
        displayDescription,
        displayCategory,
    )

fun AlertCategoryDisplayDefinition.toDomain() =
    AlertCategory(
        id,
        displayName,
        icon,
    )
