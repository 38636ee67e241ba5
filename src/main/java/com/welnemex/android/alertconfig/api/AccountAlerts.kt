/*
 * Serializable list of account alerts, converted element by element and in order into domain
 * AlertType values of the same count.
 */
package com.welnemex.android.alertconfig.api

import com.welnemex.android.alertconfig.model.AlertType
import kotlinx.serialization.Serializable

@Serializable data class AccountAlerts(val alerts: List<AccountAlert>)

fun AccountAlerts.toDomain(): List<AlertType> = alerts.map { it.toDomain() }
