/*
 * Pairs a deposit with its display account; the internal constructor limits creation to this
 * module.
 */
package com.welnemex.android.deposit

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.depositaccount.model.DisplayDepositAccount

data class DisplayDeposit internal constructor(
    internal val deposit: Deposit,
    internal val displayDepositAccount: DisplayDepositAccount
)
