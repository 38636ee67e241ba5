/*
 * Bundles an operation UUID, display deposit accounts and enrollable account ids into one
 * GripBusReplayEvent value.
 */
package com.welnemex.grip.event

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.utils.GripBus.GripBusReplayEvent
import java.util.UUID

/**
 * Generated equality compares all three fields, so two events match only if both lists hold equal
 * elements in order.
 */
data class CreateRdcAccountsSuccessEvent (
    val operationId: UUID,
    val depositAccounts: List<DisplayDepositAccount>,
    val enrollableAccountIds: List<AccountId>
) : GripBusReplayEvent
