/*
 * Shows search results in a paged RecyclerView whose rows are grouped, picking one of four row
 * layouts by where each item sits in its group. getItemViewType turns an item's group position
 * into an Int, and onCreateViewHolder turns that Int back into a ViewType and inflates the
 * matching binding. onBindViewHolder hands the loaded item to its holder, which wires the click
 * callback, fills the row and, for group openers, sets the header label. Stable ids come from
 * hashing the transaction and account ids together, and selectedTransaction is read at bind time
 * to mark the selected row.
 */
package com.welnemex.android.transaction.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.IdUtils
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.ModelTransactionListFirstInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListLastInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListMiddleOfGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListOnlyInGroupBinding
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.view.populateForSearch
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil

/**
 * clickListener gets the transaction and account ids of the tapped row, and context is used only
 * to read the header label strings.
 */
class PagedSearchTransactionListAdapterV2(
  val context: Context,
  val clickListener: (TransactionId, AccountId) -> Unit
) :
  PagedListAdapter<GroupedSearchTransaction, RecyclerView.ViewHolder>(diffCallback) {

  companion object {
    /**
     * Two items count as the same row only when both the account id and the transaction id match,
     * so one transaction id under two accounts gives two rows; contents are compared with equals.
     */
    val diffCallback =
      object : DiffUtil.ItemCallback<GroupedSearchTransaction>() {
        override fun areItemsTheSame(
          oldItem: GroupedSearchTransaction,
          newItem: GroupedSearchTransaction
        ): Boolean =
          oldItem.displayTransaction.account.id == newItem.displayTransaction.account.id &&
            oldItem.displayTransaction.transaction.id == newItem.displayTransaction.transaction.id

        override fun areContentsTheSame(
          oldItem: GroupedSearchTransaction,
          newItem: GroupedSearchTransaction
        ): Boolean = oldItem == newItem
      }
  }

  init {
    // With stable ids on, RecyclerView relies on getItemId below, which must give each row an id
    // that stays the same while it is shown.
    setHasStableIds(true)
  }

  /**
   * Each holder compares this with its item's transaction id at bind time to set isSelected, so it
   * only reaches a row when that row is bound again.
   */
  var selectedTransaction: TransactionId? by DataSetChangedValue(null)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is the Int made by getItemViewType and is mapped back to a ViewType here.
    return constructHolder(viewType.asViewType(), parent)
  }

  private fun GroupedSearchTransaction.GroupPositionType.asViewType(): ViewType =
    when (this) {
      GroupedSearchTransaction.GroupPositionType.ONLY_IN_GROUP -> ViewType.ONLY_IN_GROUP
      GroupedSearchTransaction.GroupPositionType.FIRST_IN_GROUP -> ViewType.FIRST_IN_GROUP
      GroupedSearchTransaction.GroupPositionType.MIDDLE_OF_GROUP -> ViewType.MIDDLE_OF_GROUP
      GroupedSearchTransaction.GroupPositionType.LAST_IN_GROUP -> ViewType.LAST_IN_GROUP
    }

  /**
   * asInt and Int.asViewType are inverses, for example FIRST_IN_GROUP goes to 1 and 1 comes back
   * as FIRST_IN_GROUP, so any change to one must be made to the other.
   */
  private fun ViewType.asInt(): Int =
    when (this) {
      ViewType.ONLY_IN_GROUP -> 0
      ViewType.FIRST_IN_GROUP -> 1
      ViewType.MIDDLE_OF_GROUP -> 2
      ViewType.LAST_IN_GROUP -> 3
    }

  /**
   * Any value outside 0 to 3, including the -1 from getItemViewType, throws here.
   */
  private fun Int.asViewType(): ViewType =
    when (this) {
      0 -> ViewType.ONLY_IN_GROUP
      1 -> ViewType.FIRST_IN_GROUP
      2 -> ViewType.MIDDLE_OF_GROUP
      3 -> ViewType.LAST_IN_GROUP
      else -> throw IllegalArgumentException("Invalid type value: $this")
    }

  /**
   * The binding is inflated with attachToParent false because RecyclerView attaches the holder's
   * view itself.
   */
  private fun constructHolder(viewType: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    when (viewType) {
      ViewType.ONLY_IN_GROUP -> {
        return OnlyInGroupHolder(
          ModelTransactionListOnlyInGroupBinding.inflate(layoutInflater, parent, false)
        )
      }
      ViewType.FIRST_IN_GROUP -> {
        return FirstInGroupHolder(
          ModelTransactionListFirstInGroupBinding.inflate(layoutInflater, parent, false)
        )
      }
      ViewType.MIDDLE_OF_GROUP -> {
        return MiddleOfGroupHolder(
          ModelTransactionListMiddleOfGroupBinding.inflate(layoutInflater, parent, false)
        )
      }
      ViewType.LAST_IN_GROUP -> {
        return LastInGroupHolder(
          ModelTransactionListLastInGroupBinding.inflate(layoutInflater, parent, false)
        )
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // getItem returns null for a position whose page is not loaded yet, which gives NO_ID.
    val item = getItem(position)
    val trans =
      item?.displayTransaction
        ?: return RecyclerView.NO_ID
    return trans.adapterId
  }

  override fun getItemViewType(position: Int): Int {
    val groupedTrans = getItem(position)
    // An unloaded item has no group position and yields -1.
    return groupedTrans?.position?.asViewType()?.asInt() ?: -1
  }

  // Stable id combining the transaction id and the account id.
  private val DisplayTransaction.adapterId: Long
    get() {
      // The id is 31 times the hash of the transaction id plus the hash of the account id, with
      // Long overflow wrapping, so transaction T under accounts A and B gives 31·h(T)+h(A) and
      // 31·h(T)+h(B).
      return 31 * IdUtils.hashString64Bit(transaction.id.id) +
        IdUtils.hashString64Bit(account.id.id)
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is PagedSearchTransactionListHolder -> holder.populate(getItem(position)!!)
    }
  }

  abstract class PagedSearchTransactionListHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun populate(item: GroupedSearchTransaction)
  }

  inner class FirstInGroupHolder(val views: ModelTransactionListFirstInGroupBinding) :
    PagedSearchTransactionListHolder(views.root) {
    /**
     * Only first-in-group and only-in-group rows have a header, so only these two holders set a
     * group label.
     */
    override fun populate(item: GroupedSearchTransaction) {
      // The listener is set again on every bind so that a recycled view reports the item it now
      // shows.
      views.root.setOnSingleClickListener {
        clickListener.invoke(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
      }
      views.header.text = createGroupLabel(item.displayTransaction.transaction)
      views.rowContent.populateForSearch(
        displayTransaction = item.displayTransaction,
        isSelected = selectedTransaction == item.displayTransaction.transaction.id
      )
    }
  }

  inner class MiddleOfGroupHolder(val views: ModelTransactionListMiddleOfGroupBinding) :
    PagedSearchTransactionListHolder(views.root) {
    override fun populate(item: GroupedSearchTransaction) {
      views.root.setOnSingleClickListener {
        clickListener.invoke(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
      }
      views.rowContent.populateForSearch(
        displayTransaction = item.displayTransaction,
        isSelected = selectedTransaction == item.displayTransaction.transaction.id
      )
    }
  }

  inner class OnlyInGroupHolder(val views: ModelTransactionListOnlyInGroupBinding) :
    PagedSearchTransactionListHolder(views.root) {
    override fun populate(item: GroupedSearchTransaction) {
      views.root.setOnSingleClickListener {
        clickListener.invoke(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
      }
      views.header.text = createGroupLabel(item.displayTransaction.transaction)
      views.rowContent.populateForSearch(
        displayTransaction = item.displayTransaction,
        isSelected = selectedTransaction == item.displayTransaction.transaction.id
      )
    }
  }

  inner class LastInGroupHolder(val views: ModelTransactionListLastInGroupBinding) :
    PagedSearchTransactionListHolder(views.root) {
    override fun populate(item: GroupedSearchTransaction) {
      views.root.setOnSingleClickListener {
        clickListener.invoke(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
      }
      views.rowContent.populateForSearch(
        displayTransaction = item.displayTransaction,
        isSelected = selectedTransaction == item.displayTransaction.transaction.id
      )
    }
  }

  /**
   * Pending is checked first, so a pending transaction dated today is labelled pending; otherwise
   * the label is the capitalized today string when txn.date equals today's date with its time
   * removed, else the date formatted with its day of week in UTC.
   */
  private fun createGroupLabel(txn: Transaction): String {
    return if (TransactionUtil.isTransactionPending(txn.pendingStatus)) {
      context.getString(R.string.pending)
    } else if (DateUtil.getTimelessDateFromToday().time == txn.date) {
      context.getString(R.string.today).capitalize()
    } else {
      DateFormatUtil.getSingleDateFormatWithDayOfWeekUTC(txn.date)
    }
  }

  /**
   * Each constant matches one GroupPositionType and one row layout, and Int.asViewType and asInt
   * carry it through RecyclerView's view type Int.
   */
  private enum class ViewType {
    ONLY_IN_GROUP,
    FIRST_IN_GROUP,
    MIDDLE_OF_GROUP,
    LAST_IN_GROUP,
  }
}
