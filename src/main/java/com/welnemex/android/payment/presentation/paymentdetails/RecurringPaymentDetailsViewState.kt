/*
 * Read-only data for the details list: header texts, detail rows, future payments, and flags that
 * decide which optional rows appear.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.FuturePaymentId

interface RecurringPaymentDetailsViewState {
    val payeeName: StringProvider?
    val amount: StringProvider?
    val method: StringProvider?
    val details: List<RenderablePaymentDetailItem>
    val futurePayments: List<RenderableFuturePaymentItem>
    /**
     * When this is null, no disclaimer row is added and the last payment closes the card.
     */
    val futurePaymentsDisclaimer: StringProvider?
    val editEnabled: Boolean
    /**
     * When true, an ask-us row sits between the detail items and the payments header.
     */
    val conversationsEnabled: Boolean

    interface RenderablePaymentDetailItem {
        val label: StringProvider
        val value: StringProvider
    }

    interface RenderableFuturePaymentItem {
        val futurePaymentId: FuturePaymentId
        val date: StringProvider
        val amount: StringProvider
        @get:AttrRes
        val textColorRes: Int
    }
}
