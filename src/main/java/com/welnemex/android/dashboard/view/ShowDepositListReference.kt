/*
 * Turns the fragment's showDepositList into a no-argument function, and invoking it calls that
 * method on the bound fragment.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDepositListReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "showDepositList",
    "showDepositList()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).showDepositList()
}
