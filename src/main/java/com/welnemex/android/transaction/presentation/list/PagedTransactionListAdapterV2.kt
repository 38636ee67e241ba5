/*
 * Shows paged GroupedTransaction items in a RecyclerView, choosing one of four row layouts from
 * each item's position within its group. getItemViewType maps that position to a ViewType and then
 * to an Int code, and onCreateViewHolder turns the code back into a ViewType to inflate the
 * matching holder. onBindViewHolder then calls the holder's populate, which fills the row through
 * populateItem using the adapter-wide selectedTransactionId, runningBalanceType and
 * amountFormatter. Rows that start a group, or stand alone in it, also get a header label.
 * amountFormatter must be set before the first row is bound.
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
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.view.populate
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import java.text.DecimalFormat

internal class PagedTransactionListAdapterV2(
    val context: Context,
    val transactionClickListener: (TransactionId) -> Unit
) : PagedListAdapter<GroupedTransaction, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * populateItem compares this with each row's transaction id to decide whether that row is
     * drawn as selected.
     */
    var selectedTransactionId: TransactionId?
            by DataSetChangedValue(null)
    var runningBalanceType: RunningBalanceType?
            by DataSetChangedValue(null)
    /**
     * This starts as null, but populateItem applies !! to it, so binding any row before it is set
     * throws NullPointerException.
     */
    var amountFormatter: DecimalFormat?
            by DataSetChangedValue(null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            constructHolder(asViewType(viewType), parent)

    /**
     * getItem on a PagedListAdapter can return null, as for a placeholder that has not loaded yet;
     * that case yields -1, which asViewType(Int) rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)
            ?.position
            ?.let(::asViewType)
            ?.let(::asInt)
            ?: -1

    /**
     * getItem must be non-null here, or !! throws; every holder built by constructHolder is a
     * PagedTransactionListHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PagedTransactionListHolder) {
            holder.populate(getItem(position)!!)
        }
    }

    /**
     * Pending status is checked first, so a pending transaction dated today is labelled pending.
     * The today branch needs transaction.date to equal the start-of-today time exactly; any other
     * date is formatted in UTC with its day of week.
     */
    private fun createGroupLabel(transaction: Transaction): String =
            when {
                TransactionUtil.isTransactionPending(transaction.pendingStatus) -> context.getString(
                        R.string.pending)
                DateUtil.getTimelessDateFromToday().time ==
                transaction.date -> context.getString(R.string.today).capitalize()
                else -> DateFormatUtil.getSingleDateFormatWithDayOfWeekUTC(transaction.date)
            }

    private fun asViewType(positionType: GroupedTransaction.GroupPositionType): ViewType =
            when (positionType) {
                GroupedTransaction.GroupPositionType.ONLY_IN_GROUP -> ViewType.ONLY_IN_GROUP
                GroupedTransaction.GroupPositionType.FIRST_IN_GROUP -> ViewType.FIRST_IN_GROUP
                GroupedTransaction.GroupPositionType.MIDDLE_OF_GROUP -> ViewType.MIDDLE_OF_GROUP
                GroupedTransaction.GroupPositionType.LAST_IN_GROUP -> ViewType.LAST_IN_GROUP
            }

    /**
     * These codes must stay in step with asViewType(Int): for example, FIRST_IN_GROUP becomes 1
     * and 1 maps back to FIRST_IN_GROUP.
     */
    private fun asInt(viewType: ViewType): Int =
            when (viewType) {
                ViewType.ONLY_IN_GROUP -> 0
                ViewType.FIRST_IN_GROUP -> 1
                ViewType.MIDDLE_OF_GROUP -> 2
                ViewType.LAST_IN_GROUP -> 3
            }

    /**
     * Any code other than 0 to 3, including the -1 from getItemViewType, throws here.
     */
    private fun asViewType(value: Int): ViewType =
            when (value) {
                0 -> ViewType.ONLY_IN_GROUP
                1 -> ViewType.FIRST_IN_GROUP
                2 -> ViewType.MIDDLE_OF_GROUP
                3 -> ViewType.LAST_IN_GROUP
                else -> throw IllegalArgumentException("Invalid type value: $value")
            }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    private fun constructHolder(viewType: ViewType,
                        parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.ONLY_IN_GROUP ->
                    OnlyInGroupHolder(ModelTransactionListOnlyInGroupBinding.inflate(inflater,
                            parent,
                            false))
            ViewType.FIRST_IN_GROUP ->
                    FirstInGroupHolder(ModelTransactionListFirstInGroupBinding.inflate(inflater,
                            parent,
                            false))
            ViewType.MIDDLE_OF_GROUP ->
                    MiddleOfGroupHolder(ModelTransactionListMiddleOfGroupBinding.inflate(inflater,
                            parent,
                            false))
            ViewType.LAST_IN_GROUP ->
                    LastInGroupHolder(ModelTransactionListLastInGroupBinding.inflate(inflater,
                            parent,
                            false))
        }
    }

    /**
     * A shared base type lets onBindViewHolder bind any of the four layouts through a single
     * populate call.
     */
    abstract class PagedTransactionListHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        abstract fun populate(item: GroupedTransaction)
    }

    /**
     * This is an inner class so that it can reach the adapter's createGroupLabel and populateItem.
     */
    internal inner class OnlyInGroupHolder(val views: ModelTransactionListOnlyInGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            // The header carries the group label, so only group-opening rows set it.
            views.header.text = createGroupLabel(item.transaction)
            populateItem(views.rowContent, item)
        }
    }

    internal inner class FirstInGroupHolder(val views: ModelTransactionListFirstInGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            views.header.text = createGroupLabel(item.transaction)
            populateItem(views.rowContent, item)
        }
    }

    /**
     * Middle and last rows have no header, so they only fill the shared row content.
     */
    internal inner class MiddleOfGroupHolder(val views: ModelTransactionListMiddleOfGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            populateItem(views.rowContent, item)
        }
    }

    internal inner class LastInGroupHolder(val views: ModelTransactionListLastInGroupBinding) : PagedTransactionListHolder(views.root) {

        override fun populate(item: GroupedTransaction) {
            populateItem(views.rowContent, item)
        }
    }

    /**
     * The selected flag and click lambda are rebuilt on each bind; a click passes this row's
     * transaction id to transactionClickListener.
     */
    private fun populateItem(binding: TransactionListRowContentBinding, item: GroupedTransaction) {
        binding.populate(
                item.transaction,
                item.transaction.id == selectedTransactionId,
                runningBalanceType,
                amountFormatter!!) {
            transactionClickListener(item.transaction.id)
        }
    }

    private enum class ViewType {
        ONLY_IN_GROUP,
        FIRST_IN_GROUP,
        MIDDLE_OF_GROUP,
        LAST_IN_GROUP
    }

    companion object {
        /**
         * Items count as the same when their transaction ids match, and contents are compared with
         * equals. So an item whose id stays the same but whose other fields change is rebound in
         * place rather than removed and inserted.
         */
        val diffCallback = object : DiffUtil.ItemCallback<GroupedTransaction>() {
            override fun areItemsTheSame(oldItem: GroupedTransaction,
                                         newItem: GroupedTransaction): Boolean =
                    oldItem.transaction.id == newItem.transaction.id

            override fun areContentsTheSame(oldItem: GroupedTransaction,
                                            newItem: GroupedTransaction): Boolean =
                oldItem == newItem
        }
    }
}
