/*
 * Contract for what the card list screen renders: its rows and failure flag.
 */
package com.welnemex.grip.cardmanagement.cardlist

import com.welnemex.grip.cardmanagement.CardManagementRowViewState

interface CardListViewState {
  val rows: List<CardManagementRowViewState>

  val showFailureMessage: Boolean
}
