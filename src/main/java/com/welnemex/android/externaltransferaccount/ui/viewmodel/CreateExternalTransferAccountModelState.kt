/*
 * Immutable state for the external-account creation form. It works out from its own field values,
 * once at construction, whether the form can be submitted.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class CreateExternalTransferAccountModelState(
    override val routingNumber: String?,
    override val routingNumberTextColor: Int,
    override val accountNumber: String?,
    override val name: String?,
    override val selectedAccountType: Type,
    override val routingNumberUnknown: Boolean,
    override val errorDialog: Pair<DialogPositiveActionType, ConfirmationDialogViewState>?,
    override val routingNumberInfo: ThemedText?,
    override val isValidRoutingNumber: Boolean,
    override val shouldShowCheckImageDialog: Boolean,
    override val progressDialog: Int?,
) : CreateExternalTransferAccountViewState {

  private val isValidName = name.isNullOrEmpty().not()
  /**
   * True only when the text holds at least one character that is neither a space nor '0'. For
   * example, "0 00" fails and "0012" passes; null and empty also fail.
   */
  private val isValidAccountNumber =
      accountNumber?.matches(""".*[^ 0].*""".toRegex()) ?: false // existence of non-zero character

  /**
   * Routing-number validity comes in from the constructor rather than being checked here.
   */
  override val isValidToSubmit =
      isValidName && isValidRoutingNumber && isValidAccountNumber
}
