/*
 * Pairs the list state with the details of the tapped deposit; a null selectedDeposit means
 * nothing is selected.
 */
package com.welnemex.android.ensenta.history.common.presentation

import com.welnemex.android.ensenta.history.details.presentation.DepositDetailsViewState
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListViewState

data class DepositHistoryViewState(
    val listViewState: DepositHistoryListViewState,
    val selectedDeposit: DepositDetailsViewState?
)
