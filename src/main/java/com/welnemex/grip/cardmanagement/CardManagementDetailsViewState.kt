/*
 * Describes what the card management screen renders; CardManagementDetailsModelState implements it
 * by deriving the dialog, list and configuration values from its own raw fields.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

internal interface CardManagementDetailsViewState {
  val title: Int
  val step: Step
  val shouldFade: Boolean
  val showLoadingProgressDialog: Boolean
  val updateStatusDialog: CardManagementDialogStatusData?
  val confirmationDialog: Pair<ConfirmationDialogType, ConfirmationDialogViewState>?
  val cardListViewState: CardListViewState
  /**
   * Null until a card is selected and a primary institution is present.
   */
  val cardConfigurationViewState: CardConfigurationViewState?
}
