/*
 * Carries everything SinglePaymentDetailView.render reads: resource ids for the status color,
 * status icon and payee icon, a typeface style, text providers and two flags. Nullable providers
 * mark optional rows, which are hidden when null or blank.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import com.welnemex.android.common.ui.StringProvider

interface SinglePaymentDetailViewState {
  val statusColorRes: Int
  val statusIconRes: Int
  val statusTypeFaceStyle: Int
  val status: StringProvider
  val payeeIconRes: Int
  val payeeName: StringProvider?
  val amount: StringProvider
  val deliveryOption: StringProvider?
  val processDate: StringProvider?
  val estimatedArrival: StringProvider?
  val accountName: StringProvider?
  val servicingFee: StringProvider?
  val deliveryFee: StringProvider?
  val memo: StringProvider?
  val comment: StringProvider?
  val editEnabled: Boolean
  val conversationsEnabled: Boolean
}
