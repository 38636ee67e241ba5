/*
 * Lists the destinations the router can emit: None means leaving the flow, and List and Editing
 * carry the feedback to show and the card being edited.
 */
package com.welnemex.grip.travelnotice.navigation

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeFeedback

sealed class TravelNoticesScreen {
    object None : TravelNoticesScreen()

    object NoCards : TravelNoticesScreen()

    data class List(val initialFeedback: TravelNoticeFeedback) : TravelNoticesScreen()

    object Creation : TravelNoticesScreen()

    data class Editing(val cardId: CardId) : TravelNoticesScreen()
}
