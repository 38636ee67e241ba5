/*
 * Exposes startDeposit as a no-argument function bound to one fragment, and each call forwards to
 * that method.
 */
package com.welnemex.android.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartDepositReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    0,
    fragment,
    DashboardFragment::class.java,
    "startDeposit",
    "startDeposit()V",
    0,
), () -> Any? {
    override fun invoke(): Any? =
        (receiver as DashboardFragment).startDeposit()
}
