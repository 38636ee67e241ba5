/*
 * Turns domain cards with travel notices into list row view states, and rewrites the status of
 * rows already built. toListViewState maps each item through toViewState, which uses the enum
 * mapping below for its status. mapNoticeViewStatus then patches rows in place by card id.
 */
package com.welnemex.grip.travelnotice.list.presentation.mappers

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus
import com.welnemex.grip.R
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewState
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewStatus

// An empty list maps to None.
fun  List<CardWithTravelNotice>.toListViewState(): Option<List<TravelNoticeViewState>> =
  map { it.toViewState() }.takeIf { it.isNotEmpty() }.toOption()


/**
 * Only FAILED_CREATION rows are not editable, and the destination text is taken from the notice's
 * comment.
 */
fun CardWithTravelNotice.toViewState(): TravelNoticeViewState =
  TravelNoticeViewState(
    status = status.toViewState(),
    isEditable = status != CardWithTravelNoticeStatus.FAILED_CREATION,
    destination = travelNotice.comment,
    startDate = travelNotice.startDate,
    endDate = travelNotice.endDate,
    card = card,
    accountNameProvider = when (associatedAccounts.size) {
      // Exactly one associated account shows that account's name; zero or two or more accounts
      // fall back to the multiple-accounts string resource.
      1 -> associatedAccounts.first().name.asStringProvider()
      else -> StringProvider.stringProviderForResource(R.string.multiple_accounts)
    }
  )

fun CardWithTravelNoticeStatus.toViewState(): TravelNoticeViewStatus =
  when (this) {
    CardWithTravelNoticeStatus.NORMAL -> TravelNoticeViewStatus.NORMAL
    CardWithTravelNoticeStatus.FAILED_CREATION -> TravelNoticeViewStatus.FAILED_CREATION
  }

/**
 * Every row whose card id equals cardId gets newStatus, so several rows for one card all change;
 * None stays None.
 */
fun Option<List<TravelNoticeViewState>>.mapNoticeViewStatus(
  cardId: CardId,
  newStatus: TravelNoticeViewStatus,
): Option<List<TravelNoticeViewState>> =
  map { list ->
    list.map { if (it.card.id == cardId) it.copy(status = newStatus) else it }
  }
