/*
 * Builds the card configuration screen's recycler model list from the CardConfigurationViewState
 * held in data. createModels emits a card details header, an optional message row and an optional
 * retry row, then a services section made of an optional alerts row and one row per card service
 * item, with dividers between them. Rows pass user actions to the callbacks object through method
 * references. Each model id joins a fixed domain string with the strategy ordinal for service
 * items and, for dividers, a counter reset at the start of each build.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.DrawableEpoxyModel
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment
import com.welnemex.grip.vo.CardAccountData
import java.util.concurrent.atomic.AtomicInteger

class CardConfigurationController(
    val callbacks: CardConfigurationViewCallbacks
) : RecyclerController() {

    /**
     * While null, createModels returns an empty list.
     */
    var data: CardConfigurationViewState? by RebuildProperty(null)
    /**
     * This counter is reset at the start of each createModels call, so dividers keep the same ids
     * across rebuilds.
     */
    private val dividerIndex = AtomicInteger(0)

    // Every service item after the first gets a divider in front of it; the divider model is built for the first one too.
    override fun createModels(): List<RecyclerModel<*>> =
        data?.let { state ->
            dividerIndex.set(0)
            // The details header row is always present; the message row appears only when
            // additionalMessage is non-null, and the retry row only when showRetryUI is true.
            listOfNotNull(
                createCardDetailsHeaderModel(state.cardAccountData, state.toggleReload),
                state.additionalMessage?.let { createAdditionalTextModel(it) },
                createRetryMessageItem().takeIf { state.showRetryUI }
            ) + (
                    listOfNotNull(createCardAlertsAndProtectionModel(state.isCardAlertsAndProtectionItemEnabled).takeIf { data?.showsCardAlertsAndProtectionItem ?: false }) +
                            state.cardServiceItems.map { item ->
                                createCardServiceItemModel(item.text, item.updateStrategy, item.isEnabled, item.itemDrawable)
                            }
                    ).flatMapIndexed { index, model ->
                    listOfNotNull(createDividerModel().takeIf { index != 0 }, model)
                }.let { list ->
                    if (list.isNotEmpty()) {
                        // Reached only when the section has rows, so with no alerts row and no
                        // service items the section header is dropped too. The header divider is
                        // built after the rows, so it takes the next counter value: with alerts
                        // and two items, counters 0 to 2 go to row dividers (0 is discarded) and
                        // the header divider gets 3.
                        listOf(
                            createCardServicesSectionHeaderModel(),
                            createHeaderDividerModel()
                        ) + list
                    } else listOf()
                }
        } ?: emptyList()

    private fun createCardDetailsHeaderModel(
        cardAccountData: CardAccountData,
        reloadToggle: Boolean
    ) = CardRowHeaderRecyclerModel(cardAccountData, callbacks::onCardToggled, reloadToggle).id(DOMAIN_DETAILS_HEADER)

    private fun createAdditionalTextModel(
        message: String
    ) = CardAdditionalTextRecyclerModel(message).id(DOMAIN_ADDITIONAL_TEXT)

    private fun createRetryMessageItem() =
        CardRetryMessageRecyclerModel(callbacks::onRetryMessageSelected).id(DOMAIN_RETRY_TEXT)

    private fun createCardServicesSectionHeaderModel() =
        CardConfigurationSectionHeaderRecyclerModel(
            StringProvider.stringProviderForResource(R.string.card_services)
        ).id(DOMAIN_CARD_SERVICES_HEADER_ITEM)

    /**
     * Two items with the same strategy would share an id.
     */
    private fun createCardServiceItemModel(
        @StringRes text: Int,
        updateCardStrategy: CardOptionsDialogFragment.UpdateCardStrategy,
        isEnabled: Boolean,
        @DrawableRes drawableRes: Int
    ) =
        CardServiceItemRecyclerModel(text, updateCardStrategy, isEnabled, callbacks::onCardServiceItemSelected, drawableRes).id(DOMAIN_CARD_SERVICE_ITEM, updateCardStrategy.ordinal)

    /**
     * When shown, it is at index 0 of the section, so no divider precedes it.
     */
    private fun createCardAlertsAndProtectionModel(
        isEnabled: Boolean
    ) =
        CardMenuItemRecyclerModel(
            R.string.alerts_and_protections,
            callbacks::onCardAlertsAndProtectionItemSelected,
            R.drawable.icon_monitor_menu,
            isEnabled
        ).id(DOMAIN_CARD_ALERTS_AND_PROTECTION_ITEM)

    /**
     * It shares DOMAIN_DIVIDER and the counter with createDividerModel, so the two divider kinds
     * never share an id within one build.
     */
    private fun createHeaderDividerModel() =
        DrawableEpoxyModel(R.drawable.indented_divider_20dps_with_height).id(
            DOMAIN_DIVIDER,
            dividerIndex.getAndIncrement()
        )

    private fun createDividerModel() =
        DrawableEpoxyModel(R.drawable.indented_divider_70dps_with_height).id(
            DOMAIN_DIVIDER,
            dividerIndex.getAndIncrement()
        )

    companion object {
        private const val DOMAIN_DETAILS_HEADER = "domain_details_header"
        private const val DOMAIN_ADDITIONAL_TEXT = "domain_additional_text"
        private const val DOMAIN_RETRY_TEXT = "domain_retry_text"
        private const val DOMAIN_CARD_SERVICES_HEADER_ITEM = "domain_card_services_header_item"
        private const val DOMAIN_CARD_SERVICE_ITEM = "domain_card_service_item"
        private const val DOMAIN_CARD_ALERTS_AND_PROTECTION_ITEM = "domain_card_alerts_and_protection_item"
        private const val DOMAIN_DIVIDER = "domain_divider"
    }
}
