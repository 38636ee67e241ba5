/*
 * Opens a transaction's details through the dashboard fragment, passing the transaction id before
 * the account id in the order the fragment takes them.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.TransactionId

internal class ShowTransactionDetailsReference(
  private val fragment: DashboardFragment,
) : (TransactionId, AccountId) -> Unit {
  override fun invoke(transactionId: TransactionId, accountId: AccountId) =
    fragment.showTransactionDetails(transactionId, accountId)
}
