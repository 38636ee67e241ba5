package com.welnemex.grip.vo

import com.welnemex.android.paymentcard.model.Card

/**
 * A null display gives false for both toggle flags and null state and status.
 */
fun Card.toDisplayData() = CardDisplayData(
    id = id.id,
    name = name,
    number = number,
    shouldDisplayToggle = display?.shouldDisplayToggle ?: false,
    isCardToggleActive = display?.isCardToggleActive ?: false,
    cardState = display?.cardState,
    displayFriendlyStatus = display?.displayFriendlyStatus,
    type = type.type,
)
