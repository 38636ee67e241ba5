/*
 * Holds the transaction list content: a paged list of grouped transactions, the account, an
 * optional running-balance type and the amount formatter.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.paging.PagedList
import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.RunningBalanceType
import java.text.DecimalFormat

data class TransactionListContentViewStateV2(
    val transactions: PagedList<GroupedTransaction>,
    val account: Account,
    val runningBalanceType: RunningBalanceType?,
    val amountFormatter: DecimalFormat
)
