/*
 * Pairs the account's configured alerts with its available alert types, as two lists.
 */
package com.welnemex.android.alert.network

data class NetworkGetAllAlertsForAccountResponse(
    val configured: List<NetworkAccountAlert>,
    val available: List<NetworkAvailableAlert>
)
