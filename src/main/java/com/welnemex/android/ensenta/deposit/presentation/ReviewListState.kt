/*
 * Bundles the selected deposit account, an optional deposit note, the checks to list and the limit
 * messages.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.Check

data class ReviewListState(
    val selectedAccount: DisplayDepositAccount,
    val depositNote: String?,
    val listItems: List<Check>,
    val limitMessages: List<String>
)
