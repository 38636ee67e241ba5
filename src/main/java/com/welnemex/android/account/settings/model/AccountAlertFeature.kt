/*
 * Sealed set of account alert options; the low-funds variant carries an on/off flag and a text
 * threshold.
 */
package com.welnemex.android.account.settings.model

sealed class AccountAlertFeature {
    object AlertManagement : AccountAlertFeature()
    data class LowFundsAlert(
        val lowFundsAlertEnabled: Boolean,
        val lowFundsAlertThreshold: String,
    ) : AccountAlertFeature()
}
