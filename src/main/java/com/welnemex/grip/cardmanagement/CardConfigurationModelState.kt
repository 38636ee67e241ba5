/*
 * Builds the card-configuration screen state from a card, its linked accounts and the primary
 * institution's settings. The derived properties are computed once, at construction, from the
 * constructor values, so a data-class copy with changed fields recomputes them. The init block
 * builds up to three service items, and each item's enabled flag comes from the card's available
 * actions.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment
import com.welnemex.grip.vo.AccountData
import com.welnemex.grip.vo.CardAccountData
import com.welnemex.grip.vo.toDisplayData

import kotlin.collections.listOfNotNull

data class CardConfigurationModelState(
        val card: Card,
        val associatedAccounts: List<Account>,
        val primaryInstitution: PrimaryInstitution,
        val isStatusUpdating: Boolean,
        override val toggleReload: Boolean,
        override val showsCardAlertsAndProtectionItem: Boolean,
        override val isCardAlertsAndProtectionItemEnabled: Boolean,
        override val showRetryUI: Boolean
) : CardConfigurationViewState {

    /**
     * Arguments are passed by position, so their order must match the CardAccountData constructor;
     * each account is wrapped in AccountData.
     */
    override val cardAccountData: CardAccountData = CardAccountData(
            card.toDisplayData(),
            associatedAccounts.map { AccountData(it) },
            primaryInstitution.abilities.advancedCardControls,
            primaryInstitution.messages.cardReorderMessage,
            primaryInstitution.messages.lostStolenCardText,
            isStatusUpdating
    )

    /**
     * Null when the card has no display info or that info has no support message.
     */
    override val additionalMessage = card.display?.supportMessage

    /**
     * Declared before init so it is already set when init reads it, because Kotlin runs property
     * initializers and init blocks in source order.
     */
    private val isCreditCard = card is Card.CreditCard

    /**
     * Assigned only in init, in the order lost/stolen, reorder, activate, with absent items
     * dropped.
     */
    override val cardServiceItems: List<RenderableCardServiceItem>

    init {
        // When the strategy is null the text lookup is skipped, and no missing-card item is built.
        val cardMissingUpdateStrategy = CardManagementUtil.getCardMissingUpdateStrategy(primaryInstitution)
        val cardMissingItemText = if (cardMissingUpdateStrategy != null) CardManagementUtil.getCardMissingItemText(primaryInstitution) else null
        // The item needs both a strategy and text; whether it is enabled follows
        // canReportLostStolen.
        val cardMissingItem = if (cardMissingUpdateStrategy != null && cardMissingItemText != null) {
            RenderableCardServiceItem(
                    cardMissingItemText,
                    R.drawable.icon_alert,
                    card.availableCardActions.canReportLostStolen,
                    cardMissingUpdateStrategy
            )
        } else null

        // A null text drops the reorder item; otherwise its strategy is fixed to REORDER and its
        // enabled state follows canReorder.
        val cardReorderItemText = CardManagementUtil.getCardReorderItemText(primaryInstitution)
        val cardReorderItem = if (cardReorderItemText == null) null else RenderableCardServiceItem(
                cardReorderItemText,
                R.drawable.icon_card,
                card.availableCardActions.canReorder,
                CardOptionsDialogFragment.UpdateCardStrategy.REORDER
        )

        // A null text drops the activate item; otherwise its enabled state follows canActivateNew.
        val cardActivateItemText = CardManagementUtil.getCardActivateItemText(primaryInstitution)
        val cardActivateItem = if (cardActivateItemText == null) null else RenderableCardServiceItem(
                cardActivateItemText,
                R.drawable.icon_settings_lock,
                card.availableCardActions.canActivateNew,
                CardOptionsDialogFragment.UpdateCardStrategy.ACTIVATE
        )

        // Card service items are not offered for credit cards.
        cardServiceItems = listOfNotNull(
                if (isCreditCard) null else cardMissingItem,
                if (isCreditCard) null else cardReorderItem,
                if (isCreditCard) null else cardActivateItem)
    }
}
