/*
 * Builds recycler rows for a list of travel notices. The three properties are delegated to
 * RebuildProperty. createModels emits one TravelNoticeListModel per notice, sharing the same
 * callbacks and card-status flag across all rows.
 */
package com.welnemex.grip.travelnotice.list.view

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewState

class TravelNoticeListController(
  private val editCallback: (CardId) -> Unit,
  private val retryCallback: (CardId) -> Unit,
  private val internationalBlockCallback: (CardId) -> Unit,
) : RecyclerController() {
  var notices: List<TravelNoticeViewState> by RebuildProperty(emptyList())
  /**
   * A notice's row shows the international block only when its card id is in this set.
   */
  var internationallyBlockedCards: Set<CardId> by RebuildProperty(emptySet())
  var canShowCardStatuses: Boolean by RebuildProperty(false)

  /**
   * Each row's id comes from the id() helper below, so two notices with the same destination, card
   * id and dates get equal ids.
   */
  override fun createModels(): List<RecyclerModel<*>> = notices.map { notice ->
    TravelNoticeListModel(
      notice,
      canShowCardStatus = canShowCardStatuses,
      shouldShowInternationalBlock = internationallyBlockedCards.contains(notice.card.id),
      editCallback = editCallback,
      retryCallback = retryCallback,
      internationalBlockCallback = internationalBlockCallback
    ).id(notice.id())
  }
}

// Model id built from destination, card id and the notice's date range.
private fun TravelNoticeViewState.id(): String =
  destination + card.id + startDate.time + endDate.time
