/*
 * Adapts a paged list of grouped search transactions into RecyclerView rows, and adds a load-more
 * footer as an extra last row unless its state is HIDDEN. Each item's group position picks one of
 * four row layouts, and the first-in-group and only-in-group rows also show a header that labels
 * the group as pending, today, or a formatted date. View types pass as ints through
 * getItemViewType and onCreateViewHolder and are mapped back to the ViewType enum. Stable ids
 * combine the transaction and account ids, so they follow the same identity rule as the diff
 * callback. The footer gets a fixed hashed id, and row clicks report the transaction and account
 * ids to clickListener.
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
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.ModelTransactionListFirstInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListLastInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListMiddleOfGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListOnlyInGroupBinding
import com.welnemex.android.transaction.databinding.RowTransactionListLoadMoreBinding
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState
import com.welnemex.android.transaction.presentation.TransactionListSeeMoreViewHolder
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction.GroupPositionType
import com.welnemex.android.transaction.view.populateForSearch
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil

public class PagedSearchTransactionListAdapter(
    val context: Context,
    val clickListener: (TransactionId, AccountId) -> Unit,
    val loadMoreClickListener: () -> Unit
) : PagedListAdapter<GroupedSearchTransaction, RecyclerView.ViewHolder>(diffCallback) {

    init {
        // With stable ids on, getItemId must return the same id for an item across updates, which
        // the combined-id hash below provides.
        setHasStableIds(true)
    }

    /**
     * When this equals a row's transaction id, populate passes true to populateForSearch for that
     * row; it starts at null, so no row matches at first.
     */
    var selectedTransaction: TransactionId? by DataSetChangedValue<TransactionId?>(null)

    /**
     * Starts as SHOWING, so the footer row is counted in getItemCount from the outset; any value
     * other than HIDDEN keeps that extra row.
     */
    var loadMoreButtonState: TransactionListLoadMoreButtonState by DataSetChangedValue(TransactionListLoadMoreButtonState.SHOWING)

    companion object {
        // Hashed in getItemId to give the footer an id that does not depend on any page content.
        const val FOOTER_ID = "FOOTER"

        val diffCallback = object : DiffUtil.ItemCallback<GroupedSearchTransaction>() {
            @Suppress("ComplexCondition")
            override fun areItemsTheSame(oldItem: GroupedSearchTransaction, newItem: GroupedSearchTransaction): Boolean {
                oldItem.displayTransaction
                    .account
                    .id == newItem.displayTransaction
                    .account
                    .id
                // Items count as the same row only when both the account and the transaction ids
                // match, so equal transaction ids under different accounts stay separate rows.
                return oldItem.displayTransaction
                    .account
                    .id == newItem.displayTransaction
                    .account
                    .id &&
                    oldItem.displayTransaction.transaction.id == newItem.displayTransaction.transaction.id
            }

            override fun areContentsTheSame(oldItem: GroupedSearchTransaction, newItem: GroupedSearchTransaction): Boolean {
                // Relies on GroupedSearchTransaction's equals, so a change in group position or
                // display data rebinds the row.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return constructHolder(viewType.asViewType(), parent)
    }

    override fun getItemId(position: Int): Long {
        return when {
            // The footer takes the last index only while it is shown; with 20 paged items and
            // SHOWING, itemCount is 21 and position 20 gets the footer id. A null item gets NO_ID.
            position == itemCount - 1 && loadMoreButtonState != TransactionListLoadMoreButtonState.HIDDEN -> FOOTER_ID.hashString64Bit()
            else -> getItem(position)?.displayTransaction?.getAdapterId() ?: RecyclerView.NO_ID
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Uses the same footer test as getItemId, so the type and the id agree for the last
            // row; other rows take their type from the item's group position.
            position == itemCount - 1 && loadMoreButtonState != TransactionListLoadMoreButtonState.HIDDEN -> ViewType.FOOTER.asInt()
            else -> getItem(position)?.position?.asViewType()?.asInt() ?: RecyclerView.INVALID_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Grouped rows are bound from the paged item at this position, while the footer holder
        // receives the current load-more state and callback.
        when (holder) {
            is PagedSearchTransactionListAdapter.PagedSearchTransactionListHolder -> holder.populate(getItem(position)!!)

            is TransactionListSeeMoreViewHolder -> holder.populate(loadMoreButtonState, loadMoreClickListener)
        }
    }

    override fun getItemCount(): Int {
        // super counts only paged items, and the footer adds one; every check against itemCount -
        // 1 depends on this sum.
        return super.getItemCount() + if (loadMoreButtonState != TransactionListLoadMoreButtonState.HIDDEN) 1 else 0
    }

    /**
     * Combines both hashes in Long arithmetic, which wraps on overflow; including the account id
     * keeps ids consistent with areItemsTheSame.
     */
    private fun DisplayTransaction.getAdapterId() = 31 *
        (transaction.id.id.hashString64Bit()) +
        account
            .id.id.hashString64Bit()

    /**
     * Delegates to Epoxy's 64-bit string hash, so ids built from strings fit RecyclerView's Long
     * item ids.
     */
    private fun String.hashString64Bit(): Long = IdUtils.hashString64Bit(this)

    private fun createGroupLabel(transaction: Transaction): String {
        // Every pending transaction gets the same label, whatever its date.
        return if (TransactionUtil.isTransactionPending(transaction.pendingStatus)) {
            context.getString(R.string.pending)
        } else {
            val today = DateUtil.getTimelessDateFromToday()
            // The equality holds only if transaction.date carries the same time-free value as
            // today.time; otherwise the formatted date below is used.
            if (today.time == transaction.date) {
                context.getString(R.string.today).capitalize()
            } else {
                DateFormatUtil.getSingleDateFormatWithDayOfWeekUTC(transaction.date)
            }
        }
    }

    private fun GroupPositionType.asViewType(): ViewType = when (this) {
        GroupPositionType.ONLY_IN_GROUP ->
            ViewType.ONLY_IN_GROUP
        GroupPositionType.FIRST_IN_GROUP ->
            ViewType.FIRST_IN_GROUP
        GroupPositionType.MIDDLE_OF_GROUP ->
            ViewType.MIDDLE_OF_GROUP
        GroupPositionType.LAST_IN_GROUP ->
            ViewType.LAST_IN_GROUP
    }

    /**
     * asInt and Int.asViewType must stay exact inverses; a new ViewType needs an entry in both, or
     * onCreateViewHolder throws for the unmapped int.
     */
    private fun ViewType.asInt() = when (this) {
        ViewType.ONLY_IN_GROUP -> 0
        ViewType.FIRST_IN_GROUP -> 1
        ViewType.MIDDLE_OF_GROUP -> 2
        ViewType.LAST_IN_GROUP -> 3
        ViewType.FOOTER -> 4
    }

    private fun Int.asViewType(): ViewType {
        return when (this) {
            0 -> ViewType.ONLY_IN_GROUP
            1 -> ViewType.FIRST_IN_GROUP
            2 -> ViewType.MIDDLE_OF_GROUP
            3 -> ViewType.LAST_IN_GROUP
            4 -> ViewType.FOOTER
            else -> throw IllegalArgumentException("Invalid type value: $this")
        }
    }

    @Suppress("ComplexMethod")
    private fun constructHolder(viewType: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        // Each branch inflates with attachToParent false because RecyclerView adds the row view
        // itself; the when covers every ViewType.
        return when (viewType) {
            ViewType.ONLY_IN_GROUP ->
                with(
                    ModelTransactionListOnlyInGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) {
                    OnlyInGroupHolder(this)
                }
            ViewType.FIRST_IN_GROUP ->
                with(
                    ModelTransactionListFirstInGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) {
                    FirstInGroupHolder(this)
                }
            ViewType.MIDDLE_OF_GROUP ->
                with(
                    ModelTransactionListMiddleOfGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) {
                    MiddleOfGroupHolder(this)
                }
            ViewType.LAST_IN_GROUP ->
                with(
                    ModelTransactionListLastInGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) {
                    LastInGroupHolder(this)
                }
            ViewType.FOOTER ->
                with(
                    RowTransactionListLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ) {
                    TransactionListSeeMoreViewHolder(this)
                }
        }
    }

    /**
     * A shared base lets onBindViewHolder bind all four grouped row kinds with one type check.
     */
    abstract class PagedSearchTransactionListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun populate(item: GroupedSearchTransaction)
    }

    inner class OnlyInGroupHolder(val views: ModelTransactionListOnlyInGroupBinding) :
        PagedSearchTransactionListHolder(views.root) {
        override fun populate(item: GroupedSearchTransaction) = with(views) {
            // The listener is set on each bind so that it captures the item bound now, not one
            // from an earlier use of this recycled holder.
            root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            // Only the only-in-group and first-in-group layouts carry the group header, so only
            // these two holders set it.
            header.text = createGroupLabel(item.displayTransaction.transaction)
            rowContent.populateForSearch(item.displayTransaction, selectedTransaction == item.displayTransaction.transaction.id)
        }
    }

    inner class FirstInGroupHolder(val views: ModelTransactionListFirstInGroupBinding) :
        PagedSearchTransactionListHolder(views.root) {
        override fun populate(item: GroupedSearchTransaction) = with(views) {
            root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            header.text = createGroupLabel(item.displayTransaction.transaction)
            rowContent.populateForSearch(item.displayTransaction, selectedTransaction == item.displayTransaction.transaction.id)
        }
    }

    inner class MiddleOfGroupHolder(val views: ModelTransactionListMiddleOfGroupBinding) :
        PagedSearchTransactionListHolder(views.root) {
        /**
         * No header here, because a middle row continues the group labelled above it.
         */
        override fun populate(item: GroupedSearchTransaction) = with(views) {
            root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            rowContent.populateForSearch(item.displayTransaction, selectedTransaction == item.displayTransaction.transaction.id)
        }
    }

    inner class LastInGroupHolder(val views: ModelTransactionListLastInGroupBinding) :
        PagedSearchTransactionListHolder(views.root) {
        /**
         * No header here either, because a last row closes a group whose label sits on its first
         * row.
         */
        override fun populate(item: GroupedSearchTransaction) = with(views) {
            root.setOnSingleClickListener {
                clickListener(item.displayTransaction.transaction.id, item.displayTransaction.account.id)
            }
            rowContent.populateForSearch(item.displayTransaction, selectedTransaction == item.displayTransaction.transaction.id)
        }
    }

    // Row kinds by position within a date group, plus the load-more footer
    private enum class ViewType {
        ONLY_IN_GROUP,
        FIRST_IN_GROUP,
        MIDDLE_OF_GROUP,
        LAST_IN_GROUP,
        FOOTER
    }
}
