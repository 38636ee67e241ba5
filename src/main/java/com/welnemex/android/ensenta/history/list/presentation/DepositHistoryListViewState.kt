/*
 * Screen state for deposit history: loading, error, or a list of display-ready deposits.
 */
package com.welnemex.android.ensenta.history.list.presentation

public sealed class DepositHistoryListViewState {
    public object Loading : DepositHistoryListViewState()
    public object Error : DepositHistoryListViewState()
    public data class HistoryList(val deposits: List<DisplayDeposit>) : DepositHistoryListViewState()
}
