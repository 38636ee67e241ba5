/*
 * Outcome of changing one alert's delivery settings, with no payload either way.
 */
package com.welnemex.android.alertconfig.repository

sealed class UpdateUserAlertConfigResult {
    object Success : UpdateUserAlertConfigResult()
    object Failure : UpdateUserAlertConfigResult()
}
