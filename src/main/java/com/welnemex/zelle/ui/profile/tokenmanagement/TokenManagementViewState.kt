/*
 * Contract for the token management screen's rendered state: the token list, flags for the add,
 * loading and disclaimer elements, and optional progress, account-selection and confirmation
 * dialog states.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.profile.tokenmanagement.items.SettingsToken

interface TokenManagementViewState {
  val tokens: List<SettingsToken>?
  val showAddAnother: Boolean
  val showLoading: Boolean
  val showTooManyTokensDisclaimer: Boolean
  val progressMessage: StringProvider?
  val accountSelectionState: ItemSelectionViewState?
  val dialogState: ConfirmationDialogViewState?
}
