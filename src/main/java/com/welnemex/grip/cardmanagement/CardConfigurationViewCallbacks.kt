/*
 * Declares the events a card-configuration view reports back: a card switch toggled, with the
 * card's id, type and checked state; alerts and protection chosen; a service item chosen by its
 * update strategy; and retry chosen.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.grip.fragment.dialog.CardOptionsDialogFragment

interface CardConfigurationViewCallbacks {
    fun onCardToggled(cardId: CardId, cardType: CardType, isChecked: Boolean)

    fun onCardAlertsAndProtectionItemSelected()

    fun onCardServiceItemSelected(updateCardStrategy: CardOptionsDialogFragment.UpdateCardStrategy)

    fun onRetryMessageSelected()
}
