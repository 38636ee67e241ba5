/*
 * Holds the deposit flow's data as one immutable value whose fields all default to empty or null.
 */
package com.welnemex.android.ensenta.deposit.common.presentation

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount
import com.welnemex.android.ensenta.model.Batch

data class EnsentaDepositFlowState(
    val depositNote: String? = null,
    val accountList: List<DisplayDepositAccount> = emptyList(),
    val selectedAccount: DisplayDepositAccount? = null,
    val checks: Map<Int, Check> = emptyMap(),
    val endorsementMessage: String? = null,
    val limitMessages: List<String> = emptyList(),
    val fundsAvailability: String? = null,
    val batch: Batch? = null
) {
    /**
     * Only two or more accounts leave a choice to make.
     */
    val accountSelectionEnabled: Boolean get() = accountList.size > 1
}
