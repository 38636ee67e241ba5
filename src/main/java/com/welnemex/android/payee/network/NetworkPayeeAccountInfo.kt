/*
 * Serializable holder of a payee's routing number, account number and account type.
 */
package com.welnemex.android.payee.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPayeeAccountInfo(
    val routingNumber: String,
    val accountNumber: String,
    val accountType: String,
)
