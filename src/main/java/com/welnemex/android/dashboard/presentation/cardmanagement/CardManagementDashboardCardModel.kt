/*
 * Binds the dashboard card that lists the user's payment cards. The views are a title, a progress
 * bar shown while sync runs, an optional travel-notices action, a menu button and an inner list of
 * card rows. The data class holds the sync status, the view state, a timestamp and four click
 * callbacks. bind pushes these into the inflated views and passes the rest to cardModels to build
 * the inner list.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.CardCardManagementBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.android.sync.model.SyncStatus

data class CardManagementDashboardCardModel(
    val syncStatus: SyncStatus,
    val viewState: DashboardCardViewState.CardManagement,
    val invalidateCardManagementTimestamp: Long,
    val paymentCardClickListener: (accountId: AccountId, cardId: CardId) -> Unit,
    val travelNoticesClickListener: () -> Unit,
    val cardsMenuClickListener: (card: DashboardCardViewState) -> Unit,
    val togglePaymentCardClickListener: (cardId: CardId, type: CardType, active: Boolean) -> Unit,
) : CustomViewBindingRecyclerModel<CardCardManagementBinding, CardManagementDashboardCardHolder>(
        CardCardManagementBinding::inflate,
    ) {
    override fun createNewHolder(): CardManagementDashboardCardHolder =
        CardManagementDashboardCardHolder()

    /**
     * Returning true asks the recycler framework to save and restore the state of this card's
     * views across recycling.
     */
    override fun shouldSaveViewState(): Boolean = true

    override fun bind(holder: CardManagementDashboardCardHolder) {
        super.bind(holder)

        with(holder.views) {
            cardsCardTitle.setText(viewState.config.card.title)

            // The spinner shows only while the status is RUNNING; every other status hides it.
            progressBar.isVisible = syncStatus == SyncStatus.RUNNING
            travelNotices.isVisible = viewState.isTravelNoticesEnabled
            travelNotices.setOnClickListener { travelNoticesClickListener() }
            cardsMenu.setOnClickListener { cardsMenuClickListener(viewState) }

            // The inner list is rebuilt on every bind. The timestamp is a constructor field of
            // this data class, so changing it makes this model unequal to the previous one, which
            // causes bind to run again.
            cardManagementList.setModels(
                cardModels(
                    cardManagementList.context,
                    invalidateCardManagementTimestamp = invalidateCardManagementTimestamp,
                    paymentCardClickListener = paymentCardClickListener,
                    togglePaymentCardClickListener = togglePaymentCardClickListener,
                    cardData = viewState,
                ),
            )
        }
    }
}
