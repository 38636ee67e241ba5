/*
 * Holds the transactions card, which contains its own nested list. The holder creates a
 * TransactionDashboardCardListController when it is built, and once the view is bound it gives
 * that controller's adapter to the card's transactionList, adding a linear layout and indented
 * dividers.
 */
package com.welnemex.android.dashboard.presentation.transaction

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardTransactionsBinding
import com.welnemex.android.transaction.model.TransactionId

class TransactionDashboardCardHolder(
    transactionClickListener: (TransactionId, AccountId) -> Unit
) : CustomViewBindingRecyclerHolder<CardTransactionsBinding>() {

  /**
   * Each holder creates its own controller at construction and passes the row click callback into
   * it.
   */
  val controller = TransactionDashboardCardListController(transactionClickListener)

  override fun bindView(itemView: View) {
    super.bindView(itemView)

    // A LinearLayoutManager built with only a context lays the rows out vertically.
    views.transactionList.layoutManager = LinearLayoutManager(itemView.context)
    views.transactionList.adapter = controller.adapter

    views.transactionList.addItemDecoration(
        DividerDecorator(
            itemView.context,
            itemDividerResource = R.drawable.indented_divider_16dps
        )
    )
  }
}
