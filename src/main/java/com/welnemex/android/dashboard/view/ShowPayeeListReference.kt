/*
 * Exposes the fragment's showPayeeList as a zero-argument function, and each invoke calls it once
 * on that fragment.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowPayeeListReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "showPayeeList",
    "showPayeeList()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).showPayeeList()
}
