/*
 * Translates alert type strings into configuration types, and both the account-alert and
 * available-alert mappers use it.
 */
package com.welnemex.android.alert.network.mappers

import com.welnemex.android.alert.model.AlertConfigurationType

/**
 * Matching is exact, so any other string, for example lowercase "deposit", falls back to
 * NOT_RECOGNIZED_BY_CLIENT.
 */
internal fun String.toAlertConfigurationType(): AlertConfigurationType = when (this) {
    "DEPOSIT" -> AlertConfigurationType.DEPOSIT
    "ACCOUNT_BALANCE_LOW" -> AlertConfigurationType.ACCOUNT_BALANCE_LOW
    "TRANSACTION_CREDIT" -> AlertConfigurationType.TRANSACTION_CREDIT
    "ACCOUNT_BALANCE_HIGH" -> AlertConfigurationType.ACCOUNT_BALANCE_HIGH
    "TRANSACTION_DEBIT" -> AlertConfigurationType.TRANSACTION_DEBIT
    else -> AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT
}
