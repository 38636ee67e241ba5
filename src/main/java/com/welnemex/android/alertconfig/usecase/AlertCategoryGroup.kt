/*
 * Pairs one alert category with the alerts that belong under it.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertCategory

data class AlertCategoryGroup(
    val alertCategory: AlertCategory,
    val alerts: List<Alert>
)
