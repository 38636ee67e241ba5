/*
 * Groups the toggle flags, state, status text and optional support message for showing a card.
 */
package com.welnemex.android.paymentcard.model

data class CardDisplay(
        val shouldDisplayToggle: Boolean,
        val isCardToggleActive: Boolean,
        val cardState: CardState,
        val displayFriendlyStatus: String,
        val supportMessage: String?
)
