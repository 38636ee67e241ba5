/*
 * Holds the routing number, account number, name and account type as plain strings.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

data class NetworkCreateExternalAccountRequest(
    val routingNumber: String,
    val accountNumber: String,
    val name: String,
    val accountType: String
)
