/*
 * Drives travel-notice navigation by writing a single TravelNoticesScreen value into a LiveData
 * that an observer turns into screen changes. Each show method replaces the previous value, so
 * only the latest destination is kept.
 */
package com.welnemex.grip.travelnotice.navigation

import androidx.lifecycle.MutableLiveData
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeFeedback

class TravelNoticesRouter {
    val screen = MutableLiveData<TravelNoticesScreen>()

    fun showNoCards() {
        screen.value = TravelNoticesScreen.NoCards
    }

    fun showList(initialFeedback: TravelNoticeFeedback = TravelNoticeFeedback.NONE) {
        screen.value = TravelNoticesScreen.List(initialFeedback)
    }

    fun showCreation() {
        screen.value = TravelNoticesScreen.Creation
    }

    fun showEditing(cardId: CardId) {
        screen.value = TravelNoticesScreen.Editing(cardId)
    }

    fun exitTravelNotices() {
        screen.value = TravelNoticesScreen.None
    }
}
