/*
 * Holds an offset account's pseudoName, number and type, all as plain strings.
 */
package com.welnemex.android.ach.network

data class NetworkAchOffsetAccount(
    val pseudoName: String,
    val accountNumber: String,
    val accountType: String
)
