/*
 * Binds showPaymentDetails to a function that takes a PaymentId and forwards it to the fragment
 * unchanged.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.payment.model.PaymentId
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner, the name and the PaymentId descriptor together identify the exact method this
 * reference points at.
 */
internal class ShowPaymentDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showPaymentDetails",
    "showPaymentDetails(Lcom/welnemex/android/payment/model/PaymentId;)V",
    0,
), (PaymentId) -> Any? {
    override fun invoke(p1: PaymentId): Any? =
        (receiver as DashboardFragment).showPaymentDetails(p1)
}
