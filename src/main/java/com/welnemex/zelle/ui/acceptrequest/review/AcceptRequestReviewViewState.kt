/*
 * Read-only state for the accept-request review screen: loading and send flags, display texts, an
 * optional note with its error, and an optional account picker and dialog.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

interface AcceptRequestReviewViewState {
  val isLoading: Boolean
  val sentAtText: StringProvider
  val sendEnabled: Boolean
  val showSendAnimation: Boolean
  val amountText: StringProvider
  val sentToText: StringProvider
  val enrolledAsText: StringProvider?
  val noteText: String?
  val noteTextError: StringProvider?
  val regDNotice: String?
  val accountSelection: ItemSelectionViewState?
  val buttonText: StringProvider
  val estimateText: String?
  val avatarViewState: Coproduct2<StringProvider, String>
  val dialog: ConfirmationDialogViewState?
  val fundingAccountText: StringProvider
}
