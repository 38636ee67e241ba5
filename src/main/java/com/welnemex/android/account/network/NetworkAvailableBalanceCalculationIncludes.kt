/*
 * Holds seven optional amount strings, each defaulting to null, so a caller sets only the amounts
 * it has.
 */
package com.welnemex.android.account.network

data class NetworkAvailableBalanceCalculationIncludes(
    val holdAmount: String? = null,
    val floatAmount: String? = null,
    val accruedInterest: String? = null,
    val availableSweepAmount: String? = null,
    val overdraftProtectionAmount: String? = null,
    val overdraftLimit: String? = null,
    val bounceProtectionAmount: String? = null,
)
