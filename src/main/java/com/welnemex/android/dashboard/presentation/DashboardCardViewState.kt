/*
 * Models each dashboard card's display state as a closed set of cases, so a `when` over
 * DashboardCardViewState can be checked for exhaustiveness by the compiler. Every case carries its
 * UserDashboardCardConfiguration through the abstract config property. The messages and ad cards
 * split further into their own sealed sub-hierarchies with separate empty, loading and loaded
 * forms.
 */
package com.welnemex.android.dashboard.presentation

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.dashboard.model.DashboardPluginCardAction
import com.welnemex.android.dashboard.presentation.cardmanagement.DisplayCard
import com.welnemex.android.dashboard.presentation.payment.DisplayPayment
import com.welnemex.android.dashboard.presentation.transaction.DisplayTransaction
import com.welnemex.android.dashboard.presentation.transfer.DisplayTransfer
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.message.model.Message
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.conversation.model.Conversation

sealed class DashboardCardViewState {

    /**
     * Shared by every case, so code can read a card's configuration without first matching on the
     * state type.
     */
    abstract val config: UserDashboardCardConfiguration

    /**
     * Generic placeholder for a card whose data has not arrived; it is distinct from
     * Messages.Loading, so matching on Messages alone does not catch this case.
     */
    data class Loading(override val config: UserDashboardCardConfiguration) : DashboardCardViewState()

    data class CardManagement(
        override val config: UserDashboardCardConfiguration,
        val cards: List<DisplayCard>,
        val isTravelNoticesEnabled: Boolean
    ) : DashboardCardViewState()

    /**
     * Receives config in the parent constructor while each subclass overrides it again, so every
     * Messages case still exposes config through the same property.
     */
    sealed class Messages(override val config: UserDashboardCardConfiguration) : DashboardCardViewState() {
        data class Empty(override val config: UserDashboardCardConfiguration) : Messages(config)
        data class EmptyConversation(
            override val config: UserDashboardCardConfiguration,
            val agentsEmptyStateViewState: AgentsEmptyStateViewState
        ) : Messages(config)

        /**
         * Summary form holding only counts, as opposed to Large, which holds the items themselves.
         */
        data class Small(
            override val config: UserDashboardCardConfiguration,
            val alertCount: Int,
            val unreadMessageCount: Int,
            val isConversationsEnabled: Boolean,
        ) : Messages(config)

        /**
         * Each entry is exactly one of a Message, an Alert or a Conversation, held in Arrow's
         * Coproduct3 so one list can mix the three kinds.
         */
        data class Large(
            override val config: UserDashboardCardConfiguration,
            val messagesList: List<Coproduct3<Message, Alert, Conversation>>,
            val isConversationsEnabled: Boolean,
        ) : Messages(config)

        data class Loading(override val config: UserDashboardCardConfiguration) : Messages(config)
    }

    data class Payments(
        override val config: UserDashboardCardConfiguration,
        val payments: List<DisplayPayment>,
        val scheduledPaymentCount: Int,
        val sentPaymentCount: Int
    ) : DashboardCardViewState()

    data class RemoteDeposits(
        override val config: UserDashboardCardConfiguration,
        val deposits: List<DisplayDeposit>,
        val pendingCount: Int,
        val paidCount: Int,
    ) : DashboardCardViewState()

    /**
     * cardAction is nullable, so a plugin card can be described with no action attached.
     */
    data class PluginFramework(
        override val config: UserDashboardCardConfiguration,
        val title: String,
        val institutionLinkUrlResult: InstitutionLinkUrlResult,
        val initialHeight: Int,
        val cardAction: DashboardPluginCardAction?
    ) : DashboardCardViewState()

    data class Support(
        override val config: UserDashboardCardConfiguration,
        val conversationsEnabled: Boolean,
        val phoneNumber: String,
        val email: String
    ) : DashboardCardViewState()

    data class Transactions(
        override val config: UserDashboardCardConfiguration,
        val transactions: List<DisplayTransaction>,
        val depositCount: Int,
        val withdrawalCount: Int
    ) : DashboardCardViewState()

    data class Transfers(
        override val config: UserDashboardCardConfiguration,
        val transfers: List<DisplayTransfer>,
        val transferCount: Int
    ) : DashboardCardViewState()

    /**
     * Carries nothing beyond config, unlike Transfers, which holds the list and the count.
     */
    data class AggregationTransfers(override val config: UserDashboardCardConfiguration) : DashboardCardViewState()

    /**
     * Empty and AdLoaded are the only ad cases; AdLoaded carries the ad's html with a token
     * alongside it.
     */
    sealed class Ad(override val config: UserDashboardCardConfiguration) : DashboardCardViewState() {
        data class Empty(override val config: UserDashboardCardConfiguration) : Ad(config)

        data class AdLoaded(
            override val config: UserDashboardCardConfiguration,
            val html: String,
            val token: String
        ) : Ad(config)
    }
}
