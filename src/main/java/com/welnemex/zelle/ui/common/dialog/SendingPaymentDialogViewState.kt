/*
 * Holds the content of the sending-payment dialog. The avatar is either initials text or an image
 * String, and a null enrolledAsText hides that line.
 */
package com.welnemex.zelle.ui.common.dialog

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider

data class SendingPaymentDialogViewState(
  val titleText: StringProvider,
  val amountText: StringProvider,
  val avatarViewState: Coproduct2<StringProvider, String>,
  val sentToText: StringProvider,
  val enrolledAsText: StringProvider?,
  val sentAtText: StringProvider
)
