/*
 * Contract through which a card row reports that its status switch was flipped.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

interface CardManagementRowViewCallbacks {
    fun onToggle(cardId: CardId, cardType: CardType, isChecked: Boolean)
}
