/*
 * Request body carrying the new card status as a single string.
 */
package com.welnemex.android.paymentcard.network

data class NetworkUpdateCardStatusRequest(
    val status: String,
)
