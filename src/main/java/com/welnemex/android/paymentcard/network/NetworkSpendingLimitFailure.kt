/*
 * Pairs nullable block and notify strings for one spending-limit failure; either may be absent.
 */
package com.welnemex.android.paymentcard.network

data class NetworkSpendingLimitFailure(
    val block: String?,
    val notify: String?,
)
