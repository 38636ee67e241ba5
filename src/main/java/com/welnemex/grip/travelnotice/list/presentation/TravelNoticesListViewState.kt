/*
 * Gathers the whole list screen state: loading and deleting flags, notice rows in an Option,
 * button and icon visibility, the pending delete dialog and the ids of internationally blocked
 * cards.
 */
package com.welnemex.grip.travelnotice.list.presentation

import arrow.core.Option
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.CardId

data class TravelNoticesListViewState(
  val isLoading: Boolean,
  val noticesViewStates: Option<List<TravelNoticeViewState>>,
  val showAddTravelNoticeButton: Boolean,
  val deleteConfirmationDialog: ConfirmationDialogViewState?,
  val isDeleting: Boolean,
  val showDeleteAllIcon: Boolean,
  val canShowCardStatuses: Boolean,
  val internationallyBlockedCards: Set<CardId>,
)
