/*
 * Binds startAggregationTransfer on a DashboardFragment to a zero-argument function, so invoking
 * the value starts it on that fragment.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartAggregationTransferReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "startAggregationTransfer",
    "startAggregationTransfer()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).startAggregationTransfer()
}
