/*
 * Lists everything the review screen shows: texts as StringProviders resolved against a context,
 * an optional enrolled label and note error, the avatar as initials or an image, and the send
 * flags.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ReviewAndSendViewState {
  val amountText: StringProvider
  val avatarViewState: Coproduct2<StringProvider, String>
  val requestToText: StringProvider
  val enrolledAsText: StringProvider?
  val requestAtText: StringProvider
  val noteText: String?
  val hintText: StringProvider
  val buttonText: StringProvider
  val sendEnabled: Boolean
  val dialog: ConfirmationDialogViewState?
  val noteTextError: StringProvider?
  val showSendAnimation: Boolean
}
