/*
 * Holds the travel-notice creation screen's state and derives its loading and save-enabled flags
 * from the stored fields.
 */
package com.welnemex.grip.travelnotice.creation.presentation

import arrow.core.Option
import com.welnemex.android.paymentcard.model.CardId
import java.util.Date

data class TravelNoticeCreationViewState(
    val descriptionCharLimit: Option<Int>,
    val description: String,
    val dates: Pair<Date, Date>?,
    val selectedCards: Set<CardId>,
    val internationallyBlockedCards: Set<CardId>,
    val eligibleCards: List<TravelNoticeSelectableCardViewState>,
    val canShowCardStatuses: Boolean,
    val isSubmitting: Boolean
) {
    /**
     * Loading lasts until the char limit is present and at least one eligible card exists, so a
     * list with no eligible cards keeps reporting loading.
     */
    val isLoading: Boolean = descriptionCharLimit.isEmpty() || eligibleCards.isEmpty()
    /**
     * Needs text, a date range and a selected card; isSubmitting plays no part here.
     */
    val saveEnabled = description.isNotEmpty() && dates != null && selectedCards.isNotEmpty()
}
