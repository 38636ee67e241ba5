/*
 * Maps the review view states for sending money, requesting money and accepting a request onto the
 * shared sending-payment dialog state. Each mapper copies the amount, avatar, enrollment and time
 * texts and picks a fixed title resource.
 */
package com.welnemex.zelle.ui.common.dialog

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.review.AcceptRequestReviewViewState
import com.welnemex.zelle.ui.sendmoney.reviewandsend.ReviewAndSendViewState

fun reviewAndSendDialogState(state: ReviewAndSendViewState) = SendingPaymentDialogViewState(
  titleText = StringProvider.stringProviderForResource(R.string.zelle_sending_payment),
  amountText = state.amountText,
  avatarViewState = state.avatarViewState,
  sentToText = state.sentToText,
  enrolledAsText = state.enrolledAsText,
  sentAtText = state.sentAtText
)

/**
 * The request flow reuses the dialog by putting requestToText and requestAtText into the sent-to
 * and sent-at slots, under a sending-request title.
 */
fun reviewAndSendDialogState(state: com.welnemex.zelle.ui.requestmoney.reviewandsend.ReviewAndSendViewState) = SendingPaymentDialogViewState(
  titleText = StringProvider.stringProviderForResource(R.string.zelle_sending_request),
  amountText = state.amountText,
  avatarViewState = state.avatarViewState,
  sentToText = state.requestToText,
  enrolledAsText = state.enrolledAsText,
  sentAtText = state.requestAtText
)

/**
 * Paying an accepted request shows the same sending-payment title as a direct send.
 */
fun acceptRequestDialogState(state: AcceptRequestReviewViewState) = SendingPaymentDialogViewState(
  titleText = StringProvider.stringProviderForResource(R.string.zelle_sending_payment),
  amountText = state.amountText,
  avatarViewState = state.avatarViewState,
  sentToText = state.sentToText,
  enrolledAsText = state.enrolledAsText,
  sentAtText = state.sentAtText
)
