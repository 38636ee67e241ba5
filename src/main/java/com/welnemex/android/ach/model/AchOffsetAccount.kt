/*
 * Offset account described by pseudoName, account number and account type, all plain strings.
 */
package com.welnemex.android.ach.model

data class AchOffsetAccount(
    val pseudoName: String,
    val accountNumber: String,
    val accountType: String
)
