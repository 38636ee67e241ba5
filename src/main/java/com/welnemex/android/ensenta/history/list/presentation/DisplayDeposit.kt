/*
 * Holds one history row: preformatted display fields plus the source Deposit and its id.
 */
package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositId

/**
 * Data class equality compares every field, including the whole deposit and the StringProvider
 * title.
 */
public data class DisplayDeposit(
    val deposit: Deposit,
    val depositId: DepositId,
    val depositTitle: StringProvider,
    val formattedAmount: String,
    val status: DisplayDepositStatus,
    val formattedDate: String,
)
