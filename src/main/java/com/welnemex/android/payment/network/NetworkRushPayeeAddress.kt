/*
 * Kotlinx-serializable payee street address in which only the second street line is optional and
 * defaults to null.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRushPayeeAddress(
    val streetAddress: String,
    val streetAddress2: String? = null,
    val city: String,
    val state: String,
    val zip: String
)
