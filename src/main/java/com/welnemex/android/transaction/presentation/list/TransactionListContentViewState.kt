/*
 * Bundles the paged grouped transactions, the account, the running balance type and the amount
 * formatter that the transaction list renders.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.paging.PagedList
import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.RunningBalanceType
import java.text.DecimalFormat

data class TransactionListContentViewState(
    val transactions: PagedList<GroupedTransaction>,
    val account: Account,
    val runningBalanceType: RunningBalanceType?,
    val amountFormatter: DecimalFormat
)
