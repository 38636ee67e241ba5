/*
 * Wraps a list of NetworkCard entries under a single data field.
 */
package com.welnemex.android.paymentcard.network

data class NetworkGetCardsResponse(
    val data: List<NetworkCard>,
)
