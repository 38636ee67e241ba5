/*
 * Payload of a successful status update: the card's new display and permitted actions.
 */
package com.welnemex.android.paymentcard.network

data class UpdateCardStatusResultData(
    val display: NetworkCardDisplay,
    val availableCardActions: NetworkAvailableCardActions
)
