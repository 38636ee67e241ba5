/*
 * Pairs an identifier with an account number as one immutable value with data-class equality.
 */
package com.welnemex.grip.user.recovery

data class RecoveryLookupByAccountInfo(
    val identifier: String,
    val accountNumber: String,
)
