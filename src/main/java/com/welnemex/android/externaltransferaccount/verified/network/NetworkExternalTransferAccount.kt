/*
 * Wire form of an external transfer account, with every field kept as a plain string and made
 * serializable through kotlinx.serialization.
 */
package com.welnemex.android.externaltransferaccount.verified.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkExternalTransferAccount(
    val id: String,
    val maskedAccountNumber: String,
    val name: String,
    val accountType: String,
    val institutionName: String,
    val routingNumber: String,
)
