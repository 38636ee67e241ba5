/*
 * Shows paged DisplayTransaction rows with a selection highlight. TransactionFormatter fills each
 * row, and selectedTransactions decides the background and check icon. A tap passes the row's item
 * to clickListener. Item identity combines account id and transaction id, both for stable ids and
 * for diffing.
 */
package com.welnemex.android.conversations.noun.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.IdUtils
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.conversations.R
import com.welnemex.android.conversations.databinding.ItemTransactionNounBinding
import com.welnemex.android.transaction.TransactionFormatter
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId

class TransactionNounSearchAdapter(
  private val context: Context,
  private val clickListener: (DisplayTransaction) -> Unit
) : PagedListAdapter<DisplayTransaction, TransactionNounSearchAdapter.TransactionNounHolder>(diffCallback) {

  private val formatter = TransactionFormatter(context)

  /**
   * Holds transaction ids only, so bind tests selection without the account id. It starts empty,
   * so no row is highlighted at first.
   */
  var selectedTransactions by DataSetChangedValue(emptySet<TransactionId>())

  init {
    // With stable ids, getItemId must return the same value for the same item across list updates.
    setHasStableIds(true)
  }

  override fun getItemId(position: Int): Long {
    val transaction = getItem(position)
    // A null item is a placeholder that is still loading, so it gets NO_ID.
    return if (transaction == null) RecyclerView.NO_ID else transaction.adapterId
  }

  // Stable id built from both the transaction id and the account id
  private val DisplayTransaction.adapterId: Long
    get() = 31 * IdUtils.hashString64Bit(this.transaction.id.id) +
      IdUtils.hashString64Bit(this.account.id.id)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionNounHolder {
    val binding =
      ItemTransactionNounBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return TransactionNounHolder(binding)
  }

  override fun onBindViewHolder(holder: TransactionNounHolder, position: Int) {
    // Placeholders are skipped; the row is bound once its item loads.
    val displayTransaction = getItem(position) ?: return
    holder.bind(displayTransaction)
  }

  inner class TransactionNounHolder(private val binding: ItemTransactionNounBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(displayTransaction: DisplayTransaction) {
      val isSelected = selectedTransactions.contains(displayTransaction.transaction.id)

      // One formatter serves every row, so each bind sets it up again with this row's values
      // before bind() writes them to the views.
      formatter
        .withStatus(displayTransaction.transaction.pendingStatus)
        .withTransactionName(binding.transactionName, displayTransaction.transaction)
        .withAmountForTransaction(binding.transactionAmount, displayTransaction)
        .withDateAndAccount(
          binding.dateAndAccount,
          displayTransaction.transaction.date,
          displayTransaction.account.name
        )
        .bind()

      // Both branches set the color because holders are recycled, and a selected color from an
      // earlier row would otherwise stay.
      itemView.setBackgroundColor(itemView.context.getColorIntFromAttr(
        if (isSelected) {
          R.attr.secondary_content_background_color
        } else {
          R.attr.primary_content_background_color
        }))

      // The listener is replaced on each bind so it captures this row's item, not an earlier one.
      binding.clickableView.setOnClickListener { clickListener(displayTransaction) }

      binding.checkedIcon.setShouldAnimate(false)
      binding.checkedIcon.setChecked(isSelected)
    }
  }

  companion object {

    /**
     * Items count as the same row only when both ids match. For example, equal transaction ids
     * under different accounts count as two separate rows. Contents use DisplayTransaction
     * equality.
     */
    val diffCallback = object : DiffUtil.ItemCallback<DisplayTransaction>() {
      override fun areItemsTheSame(
        oldItem: DisplayTransaction,
        newItem: DisplayTransaction
      ): Boolean {
        return oldItem.account.id == newItem.account.id && oldItem.transaction.id == newItem.transaction.id
      }

      override fun areContentsTheSame(
        oldItem: DisplayTransaction,
        newItem: DisplayTransaction
      ): Boolean {
        return oldItem == newItem
      }
    }
  }
}
