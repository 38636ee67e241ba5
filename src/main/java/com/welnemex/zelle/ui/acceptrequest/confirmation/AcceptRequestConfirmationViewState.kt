/*
 * Lists the texts and avatar data that the confirmation screen renders.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider

interface AcceptRequestConfirmationViewState {
  val hintText: StringProvider
  /**
   * The avatar comes either as a string provider or as a plain string.
   */
  val avatarViewState: Coproduct2<StringProvider, String>
  val confirmationText: StringProvider
  val amountText: StringProvider
  val sentToText: StringProvider
  val enrolledAsText: StringProvider?
}
