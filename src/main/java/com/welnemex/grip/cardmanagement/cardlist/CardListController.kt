/*
 * Turns the current card list view state into one recycler row per card, keyed by card id.
 * Selecting a row forwards the card id to the supplied callbacks.
 */
package com.welnemex.grip.cardmanagement.cardlist

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.cardmanagement.CardManagementRowViewState
import com.welnemex.grip.cardmanagement.CardRowRecyclerModel
import com.welnemex.grip.cardmanagement.CardRowViewHolder

class CardListController(private val callbacks: Callbacks) : RecyclerController() {

  /**
   * While null, createModels produces no rows.
   */
  var data: CardListViewState? by RebuildProperty<CardListViewState?>(null)

  override fun createModels(): List<RecyclerModel<*>> {
    // rows is non-null, so the empty list arises only when data is null.
    return data?.rows?.map { createCardRowModel(it) } ?: emptyList()
  }

  private fun createCardRowModel(state: CardManagementRowViewState): RecyclerModel<CardRowViewHolder> {
    // The row id pairs a fixed prefix with the card id, so each card keeps a distinct, stable
    // identity across rebuilds.
    return CardRowRecyclerModel(state, callbacks::onCardSelected)
        .id(DOMAIN_CARD_ITEM, state.cardId.id)
  }

  companion object {
    private const val DOMAIN_CARD_ITEM = "domainCardItem"
  }

  interface Callbacks {
    fun onCardSelected(cardId: CardId)
  }
}
