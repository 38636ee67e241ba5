/*
 * Shows a paged list of transactions as date-grouped rows, with an optional load-more footer after
 * the paged items. Each item's group position picks one of four row layouts, and only the
 * first-in-group and only-in-group layouts carry a header. Group positions map to view-type ints
 * and back, so onCreateViewHolder inflates the matching binding and onBindViewHolder fills it. The
 * footer exists whenever loadMoreButtonState is not HIDDEN, so the item count, item ids and view
 * types all check that state before reading the page.
 */
package com.welnemex.android.transaction.presentation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.ModelTransactionListFirstInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListLastInGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListMiddleOfGroupBinding
import com.welnemex.android.transaction.databinding.ModelTransactionListOnlyInGroupBinding
import com.welnemex.android.transaction.databinding.RowTransactionListLoadMoreBinding
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState
import com.welnemex.android.transaction.presentation.TransactionListSeeMoreViewHolder
import com.welnemex.android.transaction.view.populate
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import java.text.DecimalFormat

class PagedTransactionListAdapter(
    val context: Context,
    val transactionClickListener: (TransactionId) -> Unit,
    val loadMoreClickListener: () -> Unit,
) : PagedListAdapter<GroupedTransaction, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Common base for the four transaction row holders, so onBindViewHolder can fill any of them
     * with one populate call.
     */
    abstract class PagedTransactionListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun populate(item: GroupedTransaction)
    }

    /**
     * Used for a transaction alone in its group, so this one layout holds both the header and the
     * row.
     */
    inner class OnlyInGroupHolder(
        val views: ModelTransactionListOnlyInGroupBinding
    ) : PagedTransactionListHolder(views.root) {
        override fun populate(item: GroupedTransaction) {
            views.header.text = createGroupLabel(item.transaction)

            populateItem(views.rowContent, item)
        }
    }

    /**
     * Opens a group of several rows and sets the header label; the middle and last rows have no
     * header, so the label appears once per group.
     */
    inner class FirstInGroupHolder(
        val views: ModelTransactionListFirstInGroupBinding
    ) : PagedTransactionListHolder(views.root) {
        override fun populate(item: GroupedTransaction) {
            views.header.text = createGroupLabel(item.transaction)

            populateItem(views.rowContent, item)
        }
    }

    inner class MiddleOfGroupHolder(
        val views: ModelTransactionListMiddleOfGroupBinding
    ) : PagedTransactionListHolder(views.root) {
        override fun populate(item: GroupedTransaction) {
            populateItem(views.rowContent, item)
        }
    }

    inner class LastInGroupHolder(
        val views: ModelTransactionListLastInGroupBinding
    ) : PagedTransactionListHolder(views.root) {
        override fun populate(item: GroupedTransaction) {
            populateItem(views.rowContent, item)
        }
    }

    /**
     * These display settings are shared by every row; each is delegated to DataSetChangedValue.
     */
    var selectedTransactionId: TransactionId? by DataSetChangedValue(null)
    var runningBalanceType: RunningBalanceType? by DataSetChangedValue(null)
    /**
     * Must be set before any transaction row binds, because populateItem dereferences it with !!.
     */
    var amountFormatter: DecimalFormat? by DataSetChangedValue(null)
    /**
     * Any value other than HIDDEN adds one footer position at the end of the list.
     */
    var loadMoreButtonState: TransactionListLoadMoreButtonState by DataSetChangedValue(
        TransactionListLoadMoreButtonState.SHOWING
    )

    init {
        // Called in init, before any observer is registered, so that RecyclerView matches rows by
        // the ids that getItemId returns.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return constructHolder(asViewType(viewType), parent)
    }

    /**
     * The footer check comes first because the footer sits past the paged items. For example, with
     * 20 loaded items and the footer showing, position 20 gets the hash of FOOTER_ID. Other
     * positions hash the transaction id string, and an unloaded placeholder gives -1.
     */
    override fun getItemId(position: Int): Long {
        return when {
            (position == itemCount - 1 && loadMoreButtonState != TransactionListLoadMoreButtonState.HIDDEN) -> getAdapterId(
                FOOTER_ID
            )
            else -> getAdapterId(getItem(position)?.transaction?.id?.id ?: return -1)
        }
    }

    /**
     * Uses the same footer check as getItemId; otherwise the item's group position becomes the int
     * that onCreateViewHolder maps back to a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (position == itemCount - 1 && loadMoreButtonState != TransactionListLoadMoreButtonState.HIDDEN) -> asInt(
                ViewType.FOOTER
            )
            else -> asInt(asViewType(getItem(position)?.position ?: return -1))
        }
    }

    /**
     * Transaction holders read the paged item, which must already be loaded here; the footer
     * holder gets the button state and the load-more callback instead.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PagedTransactionListHolder -> holder.populate(getItem(position)!!)
            is TransactionListSeeMoreViewHolder -> holder.populate(
                loadMoreButtonState,
                loadMoreClickListener
            )
        }
    }

    /**
     * For example, 20 paged items with SHOWING gives 21, and with HIDDEN gives 20.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (
        loadMoreButtonState != TransactionListLoadMoreButtonState.HIDDEN
    ) 1 else 0


    // FNV-1a style 64-bit hash of the key, used as a stable item id.
    private fun getAdapterId(key: String): Long {
        val FNV1a64OffsetBasis = 0x340d631b7bdddcdbL
        val FNV1a64Prime = 0x100000001b3L

        // Each character code is XORed into the hash, and the hash is then multiplied by the
        // prime. Long multiplication wraps on overflow, so keys of any length give a 64-bit id.
        return key.fold(FNV1a64OffsetBasis) { hash, c -> (hash xor c.code.toLong()) * FNV1a64Prime }
    }

    /**
     * Pending status is checked before the date, so pending transactions share one header whatever
     * their date. A transaction dated exactly today's timeless date is labelled today, and any
     * other date is formatted with its weekday in UTC.
     */
    private fun createGroupLabel(transaction: Transaction): String =
        when {
            TransactionUtil.isTransactionPending(transaction.pendingStatus) -> context.getString(R.string.pending)
            DateUtil.getTimelessDateFromToday().time == transaction.date -> context.getString(
                R.string.today
            ).capitalize()
            else -> DateFormatUtil.getSingleDateFormatWithDayOfWeekUTC(transaction.date)
        }

    private fun asViewType(groupPosition: GroupedTransaction.GroupPositionType): ViewType = when (groupPosition) {
        GroupedTransaction.GroupPositionType.ONLY_IN_GROUP -> ViewType.ONLY_IN_GROUP
        GroupedTransaction.GroupPositionType.FIRST_IN_GROUP -> ViewType.FIRST_IN_GROUP
        GroupedTransaction.GroupPositionType.MIDDLE_OF_GROUP -> ViewType.MIDDLE_OF_GROUP
        GroupedTransaction.GroupPositionType.LAST_IN_GROUP -> ViewType.LAST_IN_GROUP
    }

    /**
     * These ints must stay in step with the reverse mapping below, because RecyclerView hands back
     * only the int from getItemViewType.
     */
    private fun asInt(viewType: ViewType): Int = when (viewType) {
        ViewType.ONLY_IN_GROUP -> 0
        ViewType.FIRST_IN_GROUP -> 1
        ViewType.MIDDLE_OF_GROUP -> 2
        ViewType.LAST_IN_GROUP -> 3
        ViewType.FOOTER -> 4
    }

    /**
     * An int outside 0 to 4 throws instead of picking a layout.
     */
    private fun asViewType(value: Int): ViewType = when (value) {
        0 -> ViewType.ONLY_IN_GROUP
        1 -> ViewType.FIRST_IN_GROUP
        2 -> ViewType.MIDDLE_OF_GROUP
        3 -> ViewType.LAST_IN_GROUP
        4 -> ViewType.FOOTER
        else -> throw IllegalArgumentException("Invalid type value: $value")
    }

    /**
     * Each binding is inflated against the parent without attaching, because RecyclerView attaches
     * holder views itself.
     */
    private fun constructHolder(viewType: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewType.ONLY_IN_GROUP -> OnlyInGroupHolder(
                ModelTransactionListOnlyInGroupBinding.inflate(inflater, parent, false)
            )
            ViewType.FIRST_IN_GROUP -> FirstInGroupHolder(
                ModelTransactionListFirstInGroupBinding.inflate(inflater, parent, false)
            )
            ViewType.MIDDLE_OF_GROUP -> MiddleOfGroupHolder(
                ModelTransactionListMiddleOfGroupBinding.inflate(inflater, parent, false)
            )
            ViewType.LAST_IN_GROUP -> LastInGroupHolder(
                ModelTransactionListLastInGroupBinding.inflate(inflater, parent, false)
            )
            ViewType.FOOTER -> TransactionListSeeMoreViewHolder(
                RowTransactionListLoadMoreBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Marks the row selected when its id equals selectedTransactionId; a click reports that
     * transaction's id to transactionClickListener.
     */
    private fun populateItem(binding: TransactionListRowContentBinding, item: GroupedTransaction) {
        binding.populate(
            item.transaction,
            item.transaction.id == selectedTransactionId,
            runningBalanceType,
            amountFormatter!!
        ) { transactionClickListener(item.transaction.id) }
    }

    companion object {
        /**
         * Hashed by getAdapterId like a transaction id, which gives the footer its stable id.
         */
        const val FOOTER_ID = "FOOTER"

        /**
         * Rows are matched by transaction id, and their contents compare the whole
         * GroupedTransaction. So a row whose group position changes, for example from
         * ONLY_IN_GROUP to FIRST_IN_GROUP, is reported as changed.
         */
        val diffCallback = object : DiffUtil.ItemCallback<GroupedTransaction>() {
            override fun areItemsTheSame(oldItem: GroupedTransaction, newItem: GroupedTransaction): Boolean =
                oldItem.transaction.id == newItem.transaction.id

            override fun areContentsTheSame(oldItem: GroupedTransaction, newItem: GroupedTransaction): Boolean =
                oldItem == newItem
        }
    }

    private enum class ViewType {
        ONLY_IN_GROUP,
        FIRST_IN_GROUP,
        MIDDLE_OF_GROUP,
        LAST_IN_GROUP,
        FOOTER
    }
}
