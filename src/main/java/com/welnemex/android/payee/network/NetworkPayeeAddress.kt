/*
 * Serializable payee address; the second street line is optional and decodes as null when absent.
 */
package com.welnemex.android.payee.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPayeeAddress(
    val streetAddress1: String,
    val streetAddress2: String? = null,
    val city: String,
    val state: String,
    val zip: String,
)
