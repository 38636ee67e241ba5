/*
 * Read-only contract the enter-amount fragment renders from; the model state implements it. A null
 * recipientZelleName, regDNotice or dialog state means that text or dialog is absent.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface EnterAmountViewState {
  val recipientName: String
  val recipientZelleName: String?
  val amount: String
  val amountWarning: Boolean
  @get:AttrRes
  val amountColor: Int
  val regDNotice: String?
  val fundingAccountText: StringProvider
  val submitEnabled: Boolean
  val accountSelection: ItemSelectionViewState?
  val enterAmountDialog: ConfirmationDialogViewState?
  val isLoading: Boolean
}
