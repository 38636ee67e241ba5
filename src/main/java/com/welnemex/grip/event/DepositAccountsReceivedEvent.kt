/*
 * Same fields as CreateRdcAccountsSuccessEvent, but the operation UUID may be absent.
 */
package com.welnemex.grip.event

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.utils.GripBus.GripBusReplayEvent
import java.util.UUID

/**
 * Consumers must handle a null operationId before comparing it with a known operation UUID.
 */
data class DepositAccountsReceivedEvent (
    val operationId: UUID?,
    val depositAccounts: List<DisplayDepositAccount>,
    val enrollableAccountIds: List<AccountId>
) : GripBusReplayEvent
