/*
 * Builds the models for the transactions card's nested list. It returns one empty-state model when
 * there are no transactions, or otherwise one row model per DisplayTransaction, with the row text
 * made by the DisplayTransaction extension functions. The transactions property uses
 * RebuildProperty and starts as an empty list, so the empty state shows until a list is assigned.
 */
package com.welnemex.android.dashboard.presentation.transaction

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.transaction.model.TransactionId

class TransactionDashboardCardListController(
    val clickListener: (transactionId: TransactionId, accountId: AccountId) -> Unit
) : RecyclerController() {

  var transactions: List<DisplayTransaction> by
      RebuildProperty(emptyList<DisplayTransaction>())

  override fun createModels(): List<RecyclerModel<*>> {
    // An empty list gives exactly one model, with the fixed id EMPTY.
    return if (transactions.isEmpty()) {
      listOf(
          DashboardCardEmptyModel(
                  iconRes = R.drawable.icon_outline_listview_24,
                  textRes = R.string.no_recent_transactions
              )
              .id(EMPTY)
      )
    } else {
      transactions.map { transaction ->
        TransactionDashboardCardListItemModel(
                transactionId = transaction.transaction.id,
                accountId = transaction.accountId,
                title = transaction.displayName(),
                subText = transaction.dateAndAccountSubtext(),
                isPending = transaction.isPending(),
                amountText = transaction.amountText(),
                clickListener = clickListener
            )
            .id(
                transaction.transaction.id.id,
                transaction.accountId.id
            )
      }
    }
  }

  companion object {
    /**
     * A fixed id keeps the empty-state model's identity the same each time the models are rebuilt.
     */
    private const val EMPTY = "EMPTY"
  }
}
