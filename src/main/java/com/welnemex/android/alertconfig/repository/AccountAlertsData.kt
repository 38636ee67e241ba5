/*
 * Holds one account's alerts together with the alert categories they belong to.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertCategory

internal data class AccountAlertsData(val alerts: List<Alert>, val categories: List<AlertCategory>)
