/*
 * Makes startPayment on a DashboardFragment callable as a () -> Any? value, with the fragment
 * fixed at construction.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartPaymentReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "startPayment",
    "startPayment()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).startPayment()
}
