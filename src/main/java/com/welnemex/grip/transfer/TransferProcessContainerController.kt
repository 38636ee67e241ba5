/*
 * Turns the transfer screen's state into an ordered list of recycler models: a header followed by
 * either account rows or scheduled-transfer rows. Setting data picks the content: Left holds
 * accounts for the at-a-glance view and Right holds scheduled transfers. syncStatus and
 * externalTransferAccountData change how the rows and the header are drawn. createModels reads
 * these properties on each run and hands off to one of two builders, and each builder falls back
 * to one empty-state row when its list is empty.
 */
package com.welnemex.grip.transfer

import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import arrow.core.prependTo
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferEpoxyModel
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListData
import com.welnemex.grip.widget.account.InteractiveTransfersAccountListRecyclerModel

/**
 * Each listener is passed unchanged into the models that use it, so the header, account rows and
 * transfer rows all report clicks to whoever constructs this controller.
 */
class TransferProcessContainerController(
    private val accountListClickListener: (AccountId) -> Unit,
    private val scheduledTransferClickListener: (ScheduledTransferListData) -> Unit,
    private val startProcessClickListener: () -> Unit,
    private val showExternalAccountsClickListener: () -> Unit,
) : RecyclerController() {

    /**
     * Null means nothing is shown: createModels then returns an empty list, with no header at all.
     */
    var data: Either<List<RenderableAccount>, List<ScheduledTransferListData>>? by RebuildProperty(null)
    /**
     * Keyed by account id; an account missing from the map is drawn as SyncStatus.UPDATED.
     */
    var syncStatus: Map<AccountId, SyncStatus> by RebuildProperty(emptyMap())
    /**
     * The first value toggles the secondary header and the second is its count; each falls back to
     * false or 0 when null, and only the scheduled-transfer list reads it.
     */
    var externalTransferAccountData: Pair<Boolean?, Int?>? by RebuildProperty(null)

    /**
     * Holds the attached RecyclerView between attach and detach, and is null at any other time.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun createModels(): List<RecyclerModel<*>> {
        return when (val data = data) {
            is Either.Left -> buildAccountsAtAGlanceList(data.value)
            // The null branch yields null so that the trailing elvis turns it into an empty list.
            null -> null
            is Either.Right -> buildScheduledTransfersList(data.value)
        } ?: emptyList()
    }

    /**
     * The header gets the fixed ID_HEADER id and prependTo places it first; here the secondary
     * header is always off, whatever externalTransferAccountData holds.
     */
    private fun buildAccountsAtAGlanceList(
        accountListAccounts: List<RenderableAccount>
    ): List<RecyclerModel<*>> =
        ProcessListHeaderEpoxyModel(
            buttonText = R.string.make_a_transfer,
            buttonIcon = R.drawable.icon_outline_transfer_36,
            headerTitle = R.string.at_a_glance,
            startProcessClickListener = startProcessClickListener,
            showExternalAccountsClickListener = showExternalAccountsClickListener,
            showSecondaryHeader = false,
            secondaryCount = 0
        ).id(ID_HEADER).prependTo(
            if (accountListAccounts.isNotEmpty()) {
                // Only the last row gets the BOTTOM card section: with three accounts, indices 0
                // and 1 are MIDDLE and index 2 is BOTTOM.
                accountListAccounts.mapIndexed { index, component ->
                    val section = if (index == accountListAccounts.size - 1) {
                        CardBackground.Section.BOTTOM
                    } else {
                        CardBackground.Section.MIDDLE
                    }

                    // A divider is drawn on every row after the first, and each row's model id is
                    // taken from its account id.
                    InteractiveTransfersAccountListRecyclerModel(
                        component,
                        syncStatus[component.id] ?: SyncStatus.UPDATED,
                        isSelected = false,
                        showDivider = index > 0,
                        elevatedSection = section,
                        accountListClickListener = accountListClickListener
                    ).id(component.id.id)
                }
            } else {
                // An empty account list still shows the header, followed by one placeholder row.
                listOf(
                    SingleViewEpoxyModel(
                        R.layout.view_account_list_empty
                    ).id(ID_ACCOUNTS_EMPTY)
                )
            }
        )

    private fun buildScheduledTransfersList(
        scheduledTransfers: List<ScheduledTransferListData>
    ): List<RecyclerModel<*>> =
        ProcessListHeaderEpoxyModel(
            buttonText = R.string.make_a_transfer,
            buttonIcon = R.drawable.icon_outline_transfer_36,
            headerTitle = R.string.scheduled_transfers,
            startProcessClickListener = startProcessClickListener,
            showExternalAccountsClickListener = showExternalAccountsClickListener,
            showSecondaryHeader = externalTransferAccountData?.first ?: false,
            secondaryCount = externalTransferAccountData?.second ?: 0
        ).id(ID_HEADER).prependTo(
            if (scheduledTransfers.isNotEmpty()) {
                // Unlike the account list, the divider is on every row except the last: for three
                // transfers, rows 0 and 1 show it and row 2 is BOTTOM without one.
                scheduledTransfers.mapIndexed { index, scheduledTransfer ->
                    val isLastModel = index == scheduledTransfers.size - 1
                    ScheduledTransferEpoxyModel(
                        scheduledTransferData = scheduledTransfer,
                        scheduledTransferClickListener = scheduledTransferClickListener,
                        elevatedSection = if (isLastModel) {
                            CardBackground.Section.BOTTOM
                        } else {
                            CardBackground.Section.MIDDLE
                        },
                        showDivider = !isLastModel
                    ).id(scheduledTransfer.transfer.id.id)
                }
            } else {
                listOf(
                    SingleViewEpoxyModel(
                        R.layout.view_transfer_list_empty
                    ).id(ID_SCHEDULED_TRANSFER_EMPTY)
                )
            }
        )

    /**
     * ID_HEADER is shared by both lists, since createModels builds only one of them at a time.
     */
    companion object {
        const val ID_SCHEDULED_TRANSFER_EMPTY = "ScheduledTransfersEmpty"
        const val ID_ACCOUNTS_EMPTY = "accountsEmpty"
        const val ID_HEADER = "Header"
    }
}
