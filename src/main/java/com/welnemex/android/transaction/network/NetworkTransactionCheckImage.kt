/*
 * One check image's id, with nullable check number and amount kept as strings.
 */
package com.welnemex.android.transaction.network

data class NetworkTransactionCheckImage(
    val id: String,
    val checkNumber: String?,
    val amount: String?,
)
