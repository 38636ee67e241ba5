package com.welnemex.android.dashboard.presentation.cardmanagement

import com.welnemex.android.paymentcard.model.Card

/**
 * A card with its accounts, shown in the card management list.
 */
data class DisplayCard(
    val card: Card,
    val accounts: List<DisplayCardAccount>,
    val isUpdating: Boolean,
    val advancedCardControlsEnabled: Boolean,
)
