/*
 * Groups a check's inputs: optional note, target account, amount as text, and front and back image
 * bytes.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount

data class ProcessCheckParameters(
    val note: String?,
    val selectedAccount: DisplayDepositAccount,
    val checkAmount: String,
    val checkFrontBytes: ByteArray,
    val checkBackBytes: ByteArray
)
