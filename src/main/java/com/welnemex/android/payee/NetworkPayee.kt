package com.welnemex.android.payee

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in decoded input, or decoding fails.
 */
@Serializable
data class NetworkPayee(
    val id: String,
    val name: String,
    val lastPaidDate: String? = null,
    val lastPaidAmount: String? = null,
    val status: String,
    val payeeType: NetworkPayeeType,
    val nickname: String,
    val defaultPayFromAccount: String? = null,
    val visibility: String
)
