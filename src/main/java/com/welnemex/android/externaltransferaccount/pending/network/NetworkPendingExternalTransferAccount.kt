/*
 * Holds the raw wire form of a pending external transfer account, with every field kept as a plain
 * string.
 */
package com.welnemex.android.externaltransferaccount.pending.network

import kotlinx.serialization.Serializable

/**
 * All properties are non-null with no defaults, so decoding fails if any field is missing or null.
 */
@Serializable
internal data class NetworkPendingExternalTransferAccount(
    val id: String,
    val maskedAccountNumber: String,
    val name: String,
    val accountType: String,
    val institutionName: String,
    val routingNumber: String,
    val depositVerificationStatus: String,
    val depositExpirationDate: String,
)
